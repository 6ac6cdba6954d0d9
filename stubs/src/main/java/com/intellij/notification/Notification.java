// Stand-in for the IDE host: Notification.
package com.intellij.notification;

public class Notification {
}

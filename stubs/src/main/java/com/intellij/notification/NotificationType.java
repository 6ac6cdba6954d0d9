// Stand-in for the IDE host: NotificationType.
package com.intellij.notification;

public class NotificationType {
}

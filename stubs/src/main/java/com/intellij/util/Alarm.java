// Stand-in for the IDE host: Alarm.
package com.intellij.util;

public class Alarm {
}

/*
 * Package-wide static tag string, null until setTag assigns it.
 */
package com.intellij.ide.eventlog;

class EventLogConfig {
  private static String tag;

  static String getTag() {
    return tag;
  }

  static void setTag(String value) {
    tag = value;
  }
}

// Stand-in for the IDE host: a notification panel; only its status kinds are used.
package com.intellij.ui;

public class EditorNotificationPanel {
  public enum Status { Info, Success, Warning, Error }
}

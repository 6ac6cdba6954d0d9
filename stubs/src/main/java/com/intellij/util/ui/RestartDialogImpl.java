// Stand-in for the IDE host: the platform's own restart dialog (headless: nothing to show).
package com.intellij.util.ui;

public final class RestartDialogImpl {
  public static void showRestartRequired() { }
}

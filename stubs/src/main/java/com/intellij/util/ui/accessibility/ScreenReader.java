// Stand-in for the IDE host: whether a screen reader is in use.
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
  public static boolean isActive() {
    // Always false here, while the platform follows the screen-reader setting.
    return false;
  }
}

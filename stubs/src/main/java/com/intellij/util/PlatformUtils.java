// Stand-in for the IDE host: PlatformUtils.
package com.intellij.util;

public final class PlatformUtils {
  /**
   * Fixed false here, whichever IDE runs.
   */
  public static boolean isCLion() {
    return false;
  }

  public static boolean isAppCode() {
    return false;
  }
}

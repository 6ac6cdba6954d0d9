/*
 * Process-wide boolean switch: setFlag writes the static field and isActive reads it back.
 */
package com.intellij.ide.async;

public class RemoteContext {
  private static boolean flag;

  public static boolean isActive() {
    return flag;
  }

  public static void setFlag(boolean value) {
    flag = value;
  }
}

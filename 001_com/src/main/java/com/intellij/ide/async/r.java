package com.intellij.ide.async;

// Switch shared by the obfuscated callers: set once, read at each step.
public final class r {
  private static boolean flag;

  public static boolean I() {
    return flag;
  }

  public static boolean H() {
    return flag;
  }

  public static void v(boolean value) {
    flag = value;
  }
}

package com.intellij.ide.remote.proxy;

// Key of a value kept by a remote proxy; also holds the proxies' shared flags.
public class Checks {
  /**
   * Five accessors read flag and three read altFlag; they differ only in name. setFlag changes
   * what all five return. altFlag has no setter and stays 0.
   */
  private static int flag;
  private static int altFlag;

  public static int getFlag() {
    return flag;
  }

  public static void setFlag(int _f) {
    flag = _f;
  }

  public static int getAltFlag() {
    return altFlag;
  }

  public static int flag() {
    return flag;
  }

  public static int enabledFlag() {
    return flag;
  }

  public static int modeFlag() {
    return altFlag;
  }

  public static int mode() {
    return altFlag;
  }

  public static int isUnobfuscated() {
    return flag;
  }

  public static int state() {
    return flag;
  }
}

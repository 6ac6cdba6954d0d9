/*
 * Holds one static int that both b() and v() return unchanged.
 */
package com.intellij.ide.v.v.v;

public class J {
  private static int b;

  public static int b() {
    return b;
  }

  public static int v() {
    return b;
  }
}

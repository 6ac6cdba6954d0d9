package com.intellij.ide.async.H;

public class vl {
  private static boolean o;
  private static boolean q;

  static boolean o() {
    return o;
  }

  static boolean q() {
    return q;
  }
}

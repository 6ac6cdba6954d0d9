/*
 * Keeps one static String array, which b() returns as the same reference, not a copy.
 */
package com.intellij.ide.v.v;

public class bu {
  private static String[] b;

  public static String[] b() {
    return b;
  }
}

/*
 * Holds one static int that both v() and H() return.
 */
package com.jetbrains.b.b;

public class d {
  private static int b;

  public static int v() {
    return b;
  }

  public static int H() {
    return b;
  }
}

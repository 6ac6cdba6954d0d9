/*
 * Holds four private final strings, set once by its package-private constructor.
 */
package com.jetbrains.b.b;

public class y {
  private final String a;
  private final String b;
  private final String v;
  private final String H;

  y(String a, String b, String v, String H) {
    this.a = a;
    this.b = b;
    this.v = v;
    this.H = H;
  }
}

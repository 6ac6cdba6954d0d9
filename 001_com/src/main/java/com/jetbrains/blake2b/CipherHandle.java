/*
 * Generic pair of two values, exposed as the public final fields first and second.
 */
package com.jetbrains.blake2b;

public class CipherHandle<A, B> {
  public final A first;
  public final B second;

  public CipherHandle(A first, B second) {
    this.first = first;
    this.second = second;
  }
}

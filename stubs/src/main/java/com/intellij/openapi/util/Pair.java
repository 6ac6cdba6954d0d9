// Stand-in for the IDE host: an immutable pair.
package com.intellij.openapi.util;

/**
 * No equals or hashCode here, unlike the platform's Pair, which compares both parts.
 */
public class Pair<A, B> {
  public final A first;
  public final B second;

  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public B getSecond() {
    return second;
  }
}

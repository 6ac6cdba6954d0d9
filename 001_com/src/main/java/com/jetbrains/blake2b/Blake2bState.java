/*
 * Package-private final holder of a digest length fixed at construction.
 */
package com.jetbrains.blake2b;

final class Blake2bState {
  final int digestLength;

  Blake2bState(int digestLength, short keyHigh, short keyMid, int keyLow) {
    this.digestLength = digestLength;
  }
}

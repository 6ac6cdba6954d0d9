/*
 * Package-private interface with one method, b, which takes two shorts and an int.
 */
package com.intellij.ide.v.v.b;

interface n {
  void b(short keyHigh, short keyMid, int keyLow);
}

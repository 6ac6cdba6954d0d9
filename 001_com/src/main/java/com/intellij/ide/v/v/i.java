/*
 * Declares eleven methods that look values up by a long key, or by a key given as two shorts and
 * an int. They return g, y, D, a String, a boolean or a raw Collection; two of them are void.
 */
package com.intellij.ide.v.v;

import com.intellij.ide.v.g;

import java.util.Collection;

public interface i {
  g b_5(long key);

  y b_6(long key);

  g v(long key);

  Collection b(short keyHigh, short keyMid, int keyLow);

  com.intellij.ide.async.D b(g plugin, long key);

  boolean b(long key, g plugin);

  Collection b(g plugin, short keyHigh, short keyMid, int keyLow);

  com.intellij.ide.async.D b(long key, g plugin, com.intellij.ide.async.O pluginState);

  String v(g plugin);

  void b_7(short keyHigh, short keyMid, int keyLow, g plugin);

  void b(short keyHigh, short keyMid, int keyLow, boolean verify);
}

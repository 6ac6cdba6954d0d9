/*
 * Abstract base that keeps the lifetime object passed to its protected constructor.
 */
package com.intellij.ide.v.v.v;

import com.intellij.ide.dialogs.c;

public abstract class Y {
  private final c lifetime;

  protected Y(short keyHigh, c lifetime, short keyMid, int keyLow) {
    this.lifetime = lifetime;
  }
}

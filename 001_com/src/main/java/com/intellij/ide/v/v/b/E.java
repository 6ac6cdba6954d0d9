package com.intellij.ide.v.v.b;

import javax.swing.JPanel;

abstract class E<T> extends I<T> {
  private final String title;

  /**
   * The key goes to the superclass, which does not store it.
   */
  E(T model, long key, String title) {
    super(model, key);
    this.title = title;
  }

  abstract JPanel b_6(short keyHigh, short keyMid, int keyLow);
}

/*
 * Abstract JPanel holding a model of type T fixed at construction, and one static array of r
 * shared by every instance and read through b().
 */
package com.intellij.ide.v.v.b;

import com.intellij.ide.v.r;

import javax.swing.JPanel;

abstract class I<T> extends JPanel {
  private static r[] b;
  protected final T model;

  I(T model, long key) {
    this.model = model;
  }

  void H(long key) {
  }

  static r[] b() {
    return b;
  }
}

/*
 * Swing component that keeps one value of its type parameter as its state.
 */
package com.intellij.ide.dialogs;

import javax.swing.JComponent;

public class X<T> extends JComponent {
  private final T state;

  public X(long key, T state) {
    this.state = state;
  }
}

/*
 * A JBList of g items that displays the given DefaultListModel and keeps the connectionLock object
 * passed to its constructor.
 */
package com.intellij.ide.v.v.b;

import com.intellij.ide.v.g;
import com.intellij.ui.components.JBList;

import javax.swing.DefaultListModel;

class bY extends JBList<g> {
  private final com.intellij.ide.v.v.i connectionLock;

  bY(DefaultListModel<g> model, long key, com.intellij.ide.v.v.i connectionLock) {
    super(model);
    this.connectionLock = connectionLock;
  }
}

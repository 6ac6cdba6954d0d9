/*
 * Key listener that makes the Enter key in a text field click the root pane's default button.
 */
package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Enter in the field presses the panel's default button.
class KeyHandler extends KeyAdapter {
  private final ConsentPanel panel;
  private final JBTextField field;

  KeyHandler(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // Both null checks matter: a field not yet in a window has no root pane, and a dialog may
    // define no default button; in either case Enter does nothing.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && field.getRootPane() != null && field.getRootPane().getDefaultButton() != null) {
      field.getRootPane().getDefaultButton().doClick();
    }
  }
}

/*
 * Document listener on a text field whose every kind of edit, whether insert, remove or attribute
 * change, funnels into one private handler that repaints the owning consent panel.
 */
package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Clears the field's error mark while the user edits it.
class DocumentWatcher implements DocumentListener {
  private final ConsentPanel panel;
  private final JBTextField field;

  DocumentWatcher(ConsentPanel panel, JBTextField field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    changed();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    changed();
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    changed();
  }

  /**
   * repaint only queues a redraw of the whole panel rather than painting at once, so repaints from
   * rapid successive edits coalesce in Swing.
   */
  private void changed() {
    panel.repaint();
  }
}

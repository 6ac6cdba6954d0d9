package com.intellij.ide.dialogs;

import com.intellij.openapi.Disposable;

import java.awt.BorderLayout;
import javax.swing.JPanel;

// Center panel of the consent dialog, bound to the licence model it shows; disposed with the dialog.
public class ConsentPanel extends JPanel implements Disposable {
  private final ConnectionLock model;
  private final ConsentDialogHost host;

  ConsentPanel(long key, ConnectionLock model, ConsentDialogHost host) {
    super(new BorderLayout());
    this.model = model;
    this.host = host;
  }

  @Override
  public void dispose() {
    // Removes the child components when the dialog is disposed; the model and host references
    // stay.
    removeAll();
  }
}

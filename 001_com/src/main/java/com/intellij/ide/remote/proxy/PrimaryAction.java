/*
 * Labelled Swing action that keeps a welcome handler; its actionPerformed body is empty, so a
 * click has no effect.
 */
package com.intellij.ide.remote.proxy;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

class PrimaryAction extends AbstractAction {
  private final RemoteWelcomeHandler handler;

  PrimaryAction(RemoteWelcomeHandler handler, String text) {
    super(text);
    this.handler = handler;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}

package com.intellij.ide.dialogs;

import com.intellij.ide.consent.ClientSettings;

import javax.swing.JPanel;

// Lists the invitations of a consent session.
public class InviteListPanel extends JPanel {
  private final ClientSettings owner;

  /**
   * Keeps the settings owner; the panel starts with the default FlowLayout and no children.
   */
  public InviteListPanel(ClientSettings owner, short keyHigh, short keyMid, int keyLow) {
    this.owner = owner;
  }
}

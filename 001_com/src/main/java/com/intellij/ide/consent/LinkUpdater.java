/*
 * Card listener that switches a link-input field and its button together: both are disabled when
 * the card is null, and the button additionally needs non-blank field text.
 */
package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

// Keeps the link input card's controls enabled while its card is shown.
class LinkUpdater implements Listener {
  private final ConsentPanel panel;
  private final JEditorPane text;
  private final JBTextField field;
  private final JButton button;

  LinkUpdater(ConsentPanel panel, JEditorPane text, JBTextField field, JButton button) {
    this.panel = panel;
    this.text = text;
    this.field = field;
    this.button = button;
  }

  @Override
  public void cardChanged(CardId card) {
    field.setEnabled(card != null);
    // Blank means empty or whitespace only, so text of two spaces keeps the button disabled; the
    // text is checked only when a card change arrives.
    button.setEnabled(card != null && !field.getText().isBlank());
    panel.revalidate();
  }
}

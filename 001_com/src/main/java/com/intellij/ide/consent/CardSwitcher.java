/*
 * Listener that flips a CardLayout to the card named after the flow's current step, then
 * revalidates the owning panel so the new card is laid out.
 */
package com.intellij.ide.consent;

import java.awt.CardLayout;
import javax.swing.JPanel;

// Shows the card of the consent flow's current step.
class CardSwitcher implements Listener {
  private final ConsentPanel panel;
  private final CardLayout layout;
  private final JPanel cards;

  CardSwitcher(ConsentPanel panel, CardLayout layout, JPanel cards) {
    this.panel = panel;
    this.layout = layout;
    this.cards = cards;
  }

  @Override
  public void cardChanged(CardId card) {
    // The enum constant's name is the card key, so each card must have been added to the cards
    // panel under that same name or show does nothing; a null card fails at name().
    layout.show(cards, card.name());
    panel.revalidate();
  }
}

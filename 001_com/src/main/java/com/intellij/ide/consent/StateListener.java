package com.intellij.ide.consent;

// Refreshes the consent panel when the flow moves to another card.
class StateListener implements Listener {
  private final ConsentPanel panel;

  StateListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void cardChanged(CardId card) {
    // Layout is redone before the repaint so the new card is drawn at its final size.
    panel.revalidate();
    panel.repaint();
  }
}

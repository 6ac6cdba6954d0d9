package com.intellij.ide.consent;

import com.intellij.ui.components.JBTextField;

// Shows its component only while the flow is on a card, refreshing the panel.
class FieldWatcher implements Listener {
  private final ConsentPanel panel;
  private final JBTextField component;

  FieldWatcher(ConsentPanel panel, JBTextField component) {
    this.panel = panel;
    this.component = component;
  }

  @Override
  public void cardChanged(CardId card) {
    // Any non-null card shows the field and null hides it. Revalidating lets the layout give or
    // reclaim its space.
    component.setVisible(card != null);
    panel.revalidate();
  }
}

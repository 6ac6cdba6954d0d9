package com.intellij.ide.consent;

import com.intellij.ui.components.JBBox;

// Shows its component only while the flow is on a card, refreshing the panel.
class BoxHandler implements Listener {
  private final ConsentPanel panel;
  private final JBBox component;

  BoxHandler(ConsentPanel panel, JBBox component) {
    this.panel = panel;
    this.component = component;
  }

  @Override
  public void cardChanged(CardId card) {
    // Any non-null card shows the component and null hides it. Revalidating lets the layout give
    // or reclaim its space.
    component.setVisible(card != null);
    panel.revalidate();
  }
}

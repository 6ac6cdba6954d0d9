package com.intellij.ide.consent;

import javax.swing.JButton;

// Borderless button that shows only an icon.
class IconButton extends JButton {
  private final ConsentPanel panel;

  IconButton(ConsentPanel panel) {
    this.panel = panel;
    // No border, no background fill and no focus ring, so only the icon is painted.
    setBorderPainted(false);
    setContentAreaFilled(false);
    setFocusPainted(false);
  }
}

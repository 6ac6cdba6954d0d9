/*
 * Factory for a label that acts as a toggle: it shows the given text and icon and runs the
 * callback on each mouse click.
 */
package com.intellij.ide.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.Icon;
import javax.swing.JLabel;

// Clickable label with an arrow icon that toggles a block of tips.
public class TipsToggleButton extends JLabel {
  public static TipsToggleButton create(String text, short keyHigh, short keyMid, int keyLow, Icon icon, Runnable onToggle) {
    TipsToggleButton button = new TipsToggleButton();
    button.setText(text);
    button.setIcon(icon);
    // mouseClicked fires only after a press and release at the same place, so dragging off the
    // label runs nothing; there is no key binding, so only the mouse toggles it.
    button.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        onToggle.run();
      }
    });
    return button;
  }
}

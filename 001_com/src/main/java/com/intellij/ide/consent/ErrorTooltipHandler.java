/*
 * Shows an error-styled tooltip beside a component while the mouse is over it, using the text
 * stored in the component's client property under a key built in the static initializer. install
 * attaches one new handler as both mouse and focus listener. Entering the component shows the
 * popup at its top-right corner in screen coordinates, and leaving it or losing focus hides the
 * popup. The popup field is the only state shared between showing and hiding.
 */
package com.intellij.ide.consent;

import com.intellij.util.ui.JBUI;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

// Shows a component's client property text as an error-styled tooltip while hovered.
final class ErrorTooltipHandler extends MouseAdapter implements MouseListener, FocusListener {
  /**
   * Holds the popup currently shown, or null when none is shown; hideTooltip resets it so that a
   * repeated hide does nothing.
   */
  private Popup popup;

  private static final String tooltipProperty;

  private ErrorTooltipHandler() {
  }

  public static void install(JComponent component) {
    // Each call creates a separate handler, so installing twice on one component registers two
    // listeners, each with its own popup.
    final ErrorTooltipHandler handler = new ErrorTooltipHandler();

    component.addMouseListener(handler);
    component.addFocusListener(handler);
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    showTooltip((JComponent)e.getComponent());
  }

  @Override
  public void mouseExited(MouseEvent e) {
    hideTooltip();
  }

  @Override
  public void focusGained(FocusEvent e) {
  }

  @Override
  public void focusLost(FocusEvent e) {
    hideTooltip();
  }

  private void showTooltip(JComponent component) {
    final String text = (String) component.getClientProperty(tooltipProperty);

    // If the component has no text under the key, no popup is created and the field is left
    // unchanged.
    if (text == null) return;

    final JToolTip tip = component.createToolTip();

    tip.setTipText(text);
    tip.setBackground(JBUI.CurrentTheme.Validator.errorBackgroundColor());
    tip.setBorder(JBUI.Borders.customLine(JBUI.CurrentTheme.Validator.errorBorderColor()));

    // The point is the component's right edge at its top, so a 120-pixel-wide component at screen
    // position (300, 50) puts the tooltip at (420, 50).
    final Point location = new Point(component.getWidth(), 0);
    SwingUtilities.convertPointToScreen(location, component);
    popup = PopupFactory.getSharedInstance().getPopup(component, tip, location.x, location.y);
    popup.show();
  }

  private void hideTooltip() {
    if (popup != null) {
      popup.hide();
      popup = null;
    }
  }

  // Decodes the client property key holding the tooltip text.
  static {
    String temp = "";
    char[] chars = temp.toCharArray();
    for (int index = 0, length = chars.length; length > index; index++) {
      int salt;
      switch (index % 7) {
      case 0:
        salt = 46;
        break;
      case 1:
        salt = 78;
        break;
      case 2:
        salt = 87;
        break;
      case 3:
        salt = 122;
        break;
      case 4:
        salt = 40;
        break;
      case 5:
        salt = 118;
        break;
      default:
        salt = 75;
      }
      // Uses the same seven-salt cycle as above, but combined with 78; for example, index 3 XORs
      // with 78 ^ 122.
      chars[index] = (char) (chars[index] ^ (78 ^ salt));
    }
    tooltipProperty = new String(chars).intern();
  }
}

// Stand-in for the IDE host: UI colours and helpers of the light theme.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;
import javax.swing.UIManager;

public final class UIUtil {
  public static int getDisplayMnemonicIndex(String text) {
    return text.indexOf('\u001B');
  }

  public static String removeMnemonic(String text) {
    return text.replace("\u001B", "");
  }

  public static void markAsShowing(javax.swing.JComponent component, boolean value) {
    component.putClientProperty("showing.marked", value ? Boolean.TRUE : null);
  }

  public static void setFosterParent(javax.swing.JComponent component, java.awt.Component parent) {
    component.putClientProperty("fosterParent", parent);
  }

  /**
   * Always false here; the IDE's version returns true when the Darcula theme is on.
   */
  public static boolean isUnderDarcula() { return false; }

  public static Color getLabelDisabledForeground() { return Color.GRAY; }

  public static Color getListBackground() { return Color.WHITE; }

  public static Color getListBackground(boolean selected, boolean focused) { return selected ? UIManager.getColor("List.selectionBackground") : getListBackground(); }

  public static Color getListForeground(boolean selected, boolean focused) { return selected ? UIManager.getColor("List.selectionForeground") : Color.BLACK; }

  /**
   * Ignores both colours and the list image, which the IDE's version also writes as CSS rules.
   */
  public static String getCssFontDeclaration(Font font, Color fgColor, Color linkColor, String liImg) {
    return "<style>body{font-family:" + font.getFamily() + ";font-size:" + font.getSize() + "pt;}</style>";
  }

  public static com.intellij.util.containers.JBTreeTraverser uiTraverser(java.awt.Component component) {
    return new com.intellij.util.containers.JBTreeTraverser(component);
  }

  public static void layoutRecursively(java.awt.Component component) {
    component.doLayout();
    if (component instanceof java.awt.Container) {
      for (java.awt.Component child : ((java.awt.Container)component).getComponents()) layoutRecursively(child);
    }
  }

  public static Color toAlpha(Color color, int alpha) {
    return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
  }
}

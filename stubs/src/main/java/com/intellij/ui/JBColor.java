// Stand-in for the IDE host: a colour with a light and a dark variant (the light one is used).
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  /**
   * The dark value is ignored here; the IDE uses it under a dark theme.
   */
  public JBColor(int rgb, int darkRgb) { super(rgb); }

  public JBColor(Color regular, Color dark) { super(regular.getRGB(), true); }

  public static Color background() { return new Color(0xF7F8FA); }

  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);

  public static Color border() { return Color.LIGHT_GRAY; }

  public static JBColor namedColor(String name, JBColor defaultColor) { return defaultColor; }
  public static final JBColor PanelBackground = new JBColor(0xF7F8FA, 0x2B2D30);
  public static JBColor foreground() { return new JBColor(0x000000, 0xBBBBBB); }
  public static final JBColor MAGENTA = new JBColor(Color.MAGENTA, Color.MAGENTA);
}

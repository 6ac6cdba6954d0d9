// Stand-in for the IDE host: a colour with a light and a dark variant (the light one is used).
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public JBColor(int rgb, int darkRgb) { super(rgb); }

  public JBColor(Color regular, Color dark) { super(regular.getRGB(), true); }
}

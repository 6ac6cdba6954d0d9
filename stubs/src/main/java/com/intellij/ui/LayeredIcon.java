// Stand-in for the IDE host: icons painted on top of each other, each at its offset.
package com.intellij.ui;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public class LayeredIcon implements Icon {
  private final Icon[] icons;
  private final int[] xs;
  private final int[] ys;

  public LayeredIcon(int layerCount) {
    icons = new Icon[layerCount];
    xs = new int[layerCount];
    ys = new int[layerCount];
  }

  /**
   * The constraint is ignored and the layer sits at offset 0,0; the real icon aligns the layer by
   * that constraint.
   */
  public void setIcon(Icon icon, int layer, int constraint) { setIcon(icon, layer, 0, 0); }

  public void setIcon(Icon icon, int layer, int hShift, int vShift) {
    icons[layer] = icon;
    xs[layer] = hShift;
    ys[layer] = vShift;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    for (int i = 0; i < icons.length; i++) if (icons[i] != null) icons[i].paintIcon(c, g, x + xs[i], y + ys[i]);
  }

  @Override
  public int getIconWidth() {
    int w = 0;
    for (int i = 0; i < icons.length; i++) if (icons[i] != null) w = Math.max(w, xs[i] + icons[i].getIconWidth());
    return w;
  }

  @Override
  public int getIconHeight() {
    int h = 0;
    for (int i = 0; i < icons.length; i++) if (icons[i] != null) h = Math.max(h, ys[i] + icons[i].getIconHeight());
    return h;
  }
}

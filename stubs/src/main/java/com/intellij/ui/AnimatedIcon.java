// Stand-in for the IDE host: an animated (progress) icon.
package com.intellij.ui;

import javax.swing.ImageIcon;

public class AnimatedIcon extends ImageIcon {
  public static class Default extends AnimatedIcon {
    public static final Default INSTANCE = new Default();
  }
}

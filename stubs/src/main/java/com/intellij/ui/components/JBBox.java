// Stand-in for the IDE host: a Box.
package com.intellij.ui.components;

import javax.swing.Box;

public class JBBox extends Box {
  public JBBox(int axis) { super(axis); }

  /**
   * 0 is BoxLayout.X_AXIS.
   */
  public static JBBox createHorizontalBox() { return new JBBox(0); }
}

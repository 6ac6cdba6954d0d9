// Stand-in for the IDE host: a scalable font.
package com.intellij.util.ui;

import java.awt.Font;

public class JBFont extends Font {
  private JBFont(Font font) { super(font); }

  /**
   * This is a fixed 13pt Dialog font here, while IntelliJ takes the theme's label font.
   */
  public static JBFont regular() { return new JBFont(new Font(Font.DIALOG, Font.PLAIN, 13)); }

  public static JBFont medium() { return regular(); }

  public static JBFont h1() { return regular().biggerOn(9).asBold(); }

  public JBFont biggerOn(float size) { return new JBFont(super.deriveFont(getSize2D() + size)); }

  public JBFont asBold() { return new JBFont(super.deriveFont(Font.BOLD)); }

  @Override
  public JBFont deriveFont(float size) { return new JBFont(super.deriveFont(size)); }
}

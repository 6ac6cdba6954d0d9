// Stand-in for the IDE host: UI scaling, insets, borders, fonts and theme colours.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Insets;
import java.util.function.Supplier;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public final class JBUI {
  /**
   * This returns the value unchanged here, while IntelliJ multiplies by the user scale factor, so
   * every size, inset and border built below stays unscaled.
   */
  public static int scale(int i) { return i; }

  public static java.awt.Dimension size(int width, int height) { return new java.awt.Dimension(width, height); }

  public static JBInsets insets(int top, int left, int bottom, int right) { return new JBInsets(top, left, bottom, right); }

  public static JBInsets insets(int topBottom, int leftRight) { return insets(topBottom, leftRight, topBottom, leftRight); }

  public static JBInsets insetsTop(int top) { return insets(top, 0, 0, 0); }

  public static JBInsets insetsBottom(int bottom) { return insets(0, 0, bottom, 0); }

  public static JBInsets emptyInsets() { return insets(0, 0, 0, 0); }

  public static final class Borders {
    public static Border empty() { return empty(0); }

    public static Border empty(int offset) { return empty(offset, offset, offset, offset); }

    public static Border empty(int topBottom, int leftRight) { return empty(topBottom, leftRight, topBottom, leftRight); }

    public static Border empty(int top, int left, int bottom, int right) { return new EmptyBorder(top, left, bottom, right); }

    public static Border empty(Insets insets) { return new EmptyBorder(insets); }

    public static Border emptyTop(int offset) { return empty(offset, 0, 0, 0); }

    public static Border emptyRight(int offset) { return empty(0, 0, 0, offset); }

    public static Border compound(Border outside, Border inside) { return new javax.swing.border.CompoundBorder(outside, inside); }

    public static Border customLine(Color color) { return customLine(color, 1, 1, 1, 1); }

    public static Border customLine(Color color, int top, int left, int bottom, int right) { return new MatteBorder(top, left, bottom, right, color); }
  }

  public static final class Fonts {
    public static JBFont label() { return JBFont.regular(); }

    public static JBFont smallFont() { return JBFont.regular().deriveFont(JBFont.regular().getSize2D() - 2); }
  }

  public static final class CurrentTheme {
    public static final class MainToolbar {
      public static final class Dropdown {
        public static Insets borderInsets() { return insets(3, 8); }
      }

      public static final class Button {
        public static com.intellij.ui.JBValue hoverArc() { return new com.intellij.ui.JBValue(scale(8)); }
      }
    }

    public static final class LicenseDialog {
      public static Color getSeparatorColor() { return Color.GRAY; }
    }

    public static final class StatusBar {
      public static final class Widget {
        public static String borderName() { return "StatusBar.Widget.border"; }

        public static String iconBorderName() { return "StatusBar.Widget.iconBorder"; }
      }
    }

    public static final class Validator {
      /**
       * These colours are fixed here, while IntelliJ reads them from the current theme, so they
       * don't follow a dark theme.
       */
      public static Color errorBackgroundColor() { return new Color(0xF7E6E6); }

      public static Color errorBorderColor() { return new Color(0xE0A8A9); }

      public static Color warningBackgroundColor() { return new Color(0xF5EAC1); }
    }

    public static final class Popup {
      public static final class Selection {
        public static final Supplier<Integer> ARC = () -> scale(8);
        public static final Supplier<Integer> LEFT_RIGHT_INSET = () -> scale(8);
      }
    }
  }
}

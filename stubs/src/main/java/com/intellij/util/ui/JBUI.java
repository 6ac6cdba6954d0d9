// Stand-in for the IDE host: JBUI.
package com.intellij.util.ui;

import java.awt.Color;

public final class JBUI {
  public static final class CurrentTheme {
    public static final class Validator {
      public static Color warningBackgroundColor() {
        return Color.YELLOW;
      }
    }
  }
}

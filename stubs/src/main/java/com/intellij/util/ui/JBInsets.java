// Stand-in for the IDE host: scaled insets.
package com.intellij.util.ui;

import java.awt.Insets;
import java.util.function.Supplier;

public class JBInsets extends Insets {
  /**
   * Values stay unscaled here, while IntelliJ's constructor scales them.
   */
  public JBInsets(int top, int left, int bottom, int right) { super(top, left, bottom, right); }

  public static JBInsets create(Supplier<? extends Insets> update, Insets defaults) {
    Insets i = update.get();
    return new JBInsets(i.top, i.left, i.bottom, i.right);
  }

  public static JBInsets emptyInsets() { return new JBInsets(0, 0, 0, 0); }
}

// Stand-in for the IDE host: makes scroll panes.
package com.intellij.ui;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import java.awt.Component;

public final class ScrollPaneFactory {
  public static JScrollPane createScrollPane(Component view, boolean withoutBorder) {
    // Plain JScrollPane here; the real factory makes JBScrollPane.
    JScrollPane pane = new JScrollPane(view);
    if (withoutBorder) pane.setBorder(BorderFactory.createEmptyBorder());
    return pane;
  }

  public static JScrollPane createScrollPane(Component view) {
    return createScrollPane(view, false);
  }
}

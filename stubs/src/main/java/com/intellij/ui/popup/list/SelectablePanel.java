// Stand-in for the IDE host: a panel that paints a rounded selection behind its content.
package com.intellij.ui.popup.list;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import javax.swing.JPanel;

/**
 * The selection settings are stored but never painted here.
 */
public class SelectablePanel extends JPanel {
  private Color selectionColor;
  private int selectionArc;
  private Insets selectionInsets;

  public static SelectablePanel wrap(JPanel content) {
    SelectablePanel panel = new SelectablePanel();
    panel.setLayout(new BorderLayout());
    panel.add(content, BorderLayout.CENTER);
    return panel;
  }

  public void setSelectionColor(Color color) { selectionColor = color; }

  public void setSelectionArc(int arc) { selectionArc = arc; }

  public void setSelectionInsets(Insets insets) { selectionInsets = insets; }
}

// Stand-in for the IDE host: a popup title bar with a text.
package com.intellij.ui;

import javax.swing.Icon;
import javax.swing.JLabel;

public class TitlePanel extends CaptionPanel {
  private final JLabel label = new JLabel();

  public TitlePanel(Icon regular, Icon inactive) {
    label.setIcon(regular);
    add(label);
  }

  public void setText(String text) { label.setText(text); }
}

// Stand-in for the IDE host: EditorNotificationPanel.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  private String text;
  private Runnable closeAction;

  public EditorNotificationPanel(Color background) {
    setBackground(background);
  }

  public String getText() {
    return text;
  }

  /**
   * Only stored here; the real panel displays this text.
   */
  public void setText(String text) {
    this.text = text;
  }

  public void setCloseAction(Runnable closeAction) {
    this.closeAction = closeAction;
  }

  public enum Status { Info, Success, Warning, Error }
}

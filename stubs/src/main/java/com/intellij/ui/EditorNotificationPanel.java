// Stand-in for the IDE host: a notification panel; only its status kinds are used.
package com.intellij.ui;

public class EditorNotificationPanel {
  public enum Status { Info, Success, Warning, Error }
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

  public void setText(String text) {
    this.text = text;
  }

  public void setCloseAction(Runnable closeAction) {
    this.closeAction = closeAction;
  }
}

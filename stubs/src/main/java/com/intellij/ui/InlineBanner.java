// Stand-in for the IDE host: an inline banner with a message, actions and a close button.
package com.intellij.ui;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InlineBanner extends JPanel {
  private final JButton close = new JButton("x");
  private Runnable closeAction = () -> { };

  /**
   * Status is ignored here; the real banner derives its icon and colours from it.
   */
  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    add(new JLabel(message));
    close.addActionListener(e -> closeAction.run());
    add(close);
  }

  public InlineBanner addAction(String name, Runnable action) {
    JButton button = new JButton(name);
    button.addActionListener(e -> action.run());
    add(button);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    close.setVisible(visible);
    return this;
  }
}

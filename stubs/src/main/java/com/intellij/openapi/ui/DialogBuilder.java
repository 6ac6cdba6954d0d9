// Stand-in for the IDE host: builds a simple dialog (never shown here).
package com.intellij.openapi.ui;

import javax.swing.JComponent;

public class DialogBuilder {
  private JComponent centerPanel;
  private String title;

  public void setCenterPanel(JComponent centerPanel) {
    this.centerPanel = centerPanel;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ActionDescriptor addOkAction() {
    return new ActionDescriptor();
  }

  public ActionDescriptor addCancelAction() {
    return new ActionDescriptor();
  }

  public static class ActionDescriptor {
    private String text;

    public void setText(String text) {
      this.text = text;
    }
  }
}

// Stand-in for the IDE host: a text field with a placeholder text.
package com.intellij.ui.components;

import javax.swing.JTextField;

public class JBTextField extends JTextField {
  private final StatusText emptyText = new StatusText();

  public StatusText getEmptyText() { return emptyText; }

  public static class StatusText {
    private String text = "";

    /**
     * Stored only; no placeholder is painted here.
     */
    public StatusText setText(String text) {
      this.text = text;
      return this;
    }
  }
}

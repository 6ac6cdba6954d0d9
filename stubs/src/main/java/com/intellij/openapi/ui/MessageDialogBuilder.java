// Stand-in for the IDE host: builder of yes/no message dialogs.
package com.intellij.openapi.ui;

public class MessageDialogBuilder {
  public static YesNo yesNo(String title, String message) {
    return new YesNo();
  }

  public static class YesNo {
    public YesNo yesText(String text) {
      return this;
    }

    public YesNo noText(String text) {
      return this;
    }

    // Headless host: no one answers, so the answer is no.
    public boolean guessWindowAndAsk() {
      return false;
    }
  }

  public static class Message {
    public Message(String title, String message) {
    }

    public Message buttons(String[] buttons) {
      return this;
    }

    // Headless host: no one picks a button.
    public String show(Object project, java.awt.Component parent) {
      return null;
    }
  }
}

package com.intellij.ide.remote.proxy;

// One line of the subscription form: its id and its text.
public class FormEntry {
  public final String id;
  public final String text;

  public FormEntry(String id, String text) {
    this.id = id;
    this.text = text;
  }
}

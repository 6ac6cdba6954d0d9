/*
 * Holds one text value in a public final field set at construction.
 */
package com.intellij.ide.remote;

public class StringWrapper {
  public final String text;

  public StringWrapper(String text) {
    this.text = text;
  }
}

/*
 * Holds a single name in a public final field set at construction.
 */
package com.intellij.ide.remote;

public class NamedValue {
  public final String name;

  public NamedValue(String name) {
    this.name = name;
  }
}

// Stand-in for the IDE host: a scaled UI value.
package com.intellij.ui;

public class JBValue {
  private final float value;

  public JBValue(float value) {
    this.value = value;
  }

  /**
   * Returned unscaled here; the IDE scales it.
   */
  public float getFloat() {
    return value;
  }
}

/*
 * Stores a name string; the three numeric constructor arguments are not kept.
 */
package com.intellij.ide.pluginInfo;

public class H {
  private final String name;

  public H(short keyHigh, String name, short keyMid, int keyLow) {
    this.name = name;
  }
}

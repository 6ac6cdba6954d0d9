/*
 * Holds only a nested Status enum that declares no constants.
 */
package com.intellij.ide.async;

public class Marker {
  public enum Status {
  }
}

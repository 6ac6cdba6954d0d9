/*
 * Static method b returns its text argument as given, whatever long value accompanies it.
 */
package com.intellij.ide.async;

public class T {
  public static String b(long key, String text) {
    return text;
  }
}

/*
 * Reads out two static ints, state and variant, both zero unless assigned.
 */
package com.intellij.ide.remote.proxy;

final class FormProperty {
  private static int state;
  private static int variant;

  static int flowState() {
    return state;
  }

  static int flowVariant() {
    return variant;
  }
}

/*
 * Reads out two static flags, ready and strict; both stay false unless assigned.
 */
package com.intellij.ide.remote;

final class ModuleHandler {
  private static boolean ready;
  private static boolean strict;

  static boolean isReady() {
    return ready;
  }

  static boolean isStrict() {
    return strict;
  }
}

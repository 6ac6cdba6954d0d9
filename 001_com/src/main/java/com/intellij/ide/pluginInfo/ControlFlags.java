/*
 * Static boolean exposed read-only through primary(); Java starts it as false.
 */
package com.intellij.ide.pluginInfo;

final class ControlFlags {
  private static boolean primary;

  static boolean primary() {
    return primary;
  }
}

/*
 * Static slot for the current ControlFlag array: setCurrent replaces it, current returns it, and
 * it is null until the first set.
 */
package com.intellij.ide.cardpanel;

import com.intellij.ide.remote.ControlFlag;

final class ControlFlags {
  private static ControlFlag[] flags;

  static void setCurrent(ControlFlag[] _f) {
    flags = _f;
  }

  static ControlFlag[] current() {
    return flags;
  }
}

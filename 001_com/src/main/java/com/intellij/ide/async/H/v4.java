/*
 * Subclass of L that keeps the g passed to its constructor in a final field.
 */
package com.intellij.ide.async.H;

import com.intellij.ide.v.g;

class v4 extends com.intellij.ide.async.L {
  private final g plugin;

  v4(long key, g plugin) {
    this.plugin = plugin;
  }
}

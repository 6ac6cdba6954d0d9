/*
 * Holder that pairs a g with an O and two boolean flags, all in final fields; the two-argument
 * constructor delegates with a null O and both flags false.
 */
package com.intellij.ide.async;

import com.intellij.ide.v.g;

public class D {
  private final g plugin;
  private final O state;
  private final boolean licensed;
  private final boolean paid;

  public D(g plugin, O state, boolean licensed, boolean paid, long key) {
    this.plugin = plugin;
    this.state = state;
    this.licensed = licensed;
    this.paid = paid;
  }

  public D(long key, g plugin) {
    this(plugin, null, false, false, key);
  }
}

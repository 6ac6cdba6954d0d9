/*
 * Implements i with fixed answers and keeps the descriptor it is given. Lookups return null, false
 * or an empty list, and the void methods do nothing. Only the two methods that take a String make
 * use of their input, and they return it unchanged.
 */
package com.intellij.ide.v.v;

import com.intellij.ide.async.H.vS;
import com.intellij.ide.v.g;
import com.intellij.ide.v.i;
import com.intellij.ide.v.x;

import java.util.List;

// The default texts of a plug-in's licence messages.
public class bE implements i {
  private final com.intellij.ide.pluginInfo.H descriptor;

  public bE(long key, com.intellij.ide.pluginInfo.H descriptor) {
    this.descriptor = descriptor;
  }

  public x b(g action, boolean throwOnCancel, long priorityBoost, boolean isMandatory) { return null; }

  public boolean b(g action, short trackId, short callerOnly, int notAction, boolean throwOnCancel, boolean isMandatory) { return false; }

  public void b(short index, short kindMask, g action, boolean priorityBoost, boolean isMandatory, int modifierOnly) { }

  public void b(g action, long priorityBoost) { }

  public void b(long action, g io, vS indexMask) { }

  /**
   * List.of() is immutable, so a caller that adds to the returned list gets
   * UnsupportedOperationException.
   */
  public List b(short trackId, short callerOnly, g asset, com.intellij.b.a.p options, int flagSet) { return List.of(); }

  public String v(long priorityBoost, g action, boolean isMandatory) { return null; }

  public String b(long priorityBoost, g action, boolean isMandatory) { return null; }

  public String p(g action, boolean isMandatory, long priorityBoost) { return null; }

  public String H(g action, boolean isMandatory, long priorityBoost) { return null; }

  public String a(long priorityBoost, g action, boolean isMandatory) { return null; }

  /**
   * No dialog object is supplied for any priorityBoost, so the caller receives null.
   */
  public com.intellij.ide.dialogs.G b(long priorityBoost) { return null; }

  public String H(g action, short trackId, short callerOnly, int flagSet) { return null; }

  public String v(long asset, g messages) { return null; }

  public String p(long asset, g messages) { return null; }

  /**
   * The text comes back as passed, null included: b(action, 5L, "Trial") returns "Trial" whatever
   * action and summary are.
   */
  public String b(g action, long summary, String text) { return text; }

  public String b(long priorityBoost, String text) { return text; }
}

package com.intellij.ide.async;

// The licence state found for a model node: its handler and flags.
public class ConsentState {
  /**
   * All four fields are final and set once in the constructor, so a state never changes after it
   * is built.
   */
  public final ActionContext path;
  public final ProxyHandler handler;
  public final boolean found;
  public final boolean enabled;

  /**
   * The key argument is not stored in any field.
   */
  public ConsentState(ActionContext path, ProxyHandler handler, boolean found, boolean enabled, long key) {
    this.path = path;
    this.handler = handler;
    this.found = found;
    this.enabled = enabled;
  }
}

/*
 * Abstract base that stores an owning vl and an id string; its three hooks do nothing by default,
 * and the two boolean ones return false.
 */
package com.intellij.ide.async.H;

abstract class S {
  private final vl owner;
  private final String id;

  S(vl owner, String id) {
    this.owner = owner;
    this.id = id;
  }

  public boolean v_3(long key) {
    return false;
  }

  public void b_3(long key) {
  }

  public boolean b_4(long key) {
    return false;
  }
}

package com.intellij.ide.remote;

import java.util.Date;

// Thrown when a stored item belongs to another version: carries the item's date.
public class VersionEvent extends ConfigException {
  public final Date date;

  /**
   * No message reaches the superclass, so getMessage() returns null; the item's date is carried in
   * the public field instead.
   */
  public VersionEvent(long key, Date date) {
    this.date = date;
  }
}

/*
 * Keeps a reference to the FusEventLogger it was created with.
 */
package com.intellij.ide.eventlog;

class EventTimer {
  private final FusEventLogger logger;

  EventTimer(FusEventLogger logger, long key) {
    this.logger = logger;
  }
}

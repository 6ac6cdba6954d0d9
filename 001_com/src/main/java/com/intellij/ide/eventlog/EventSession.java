/*
 * Bundles what one logged event needs: the logger, the remote state and item, a place string, and
 * the FusInputEvent it came from, all in final fields.
 */
package com.intellij.ide.eventlog;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

class EventSession {
  private final FusEventLogger logger;
  private final RemoteState remoteState;
  private final RemoteItem remoteItem;
  private final String place;
  private final FusInputEvent event;

  EventSession(FusEventLogger logger, RemoteState remoteState, long key, RemoteItem remoteItem, String place, FusInputEvent event) {
    this.logger = logger;
    this.remoteState = remoteState;
    this.remoteItem = remoteItem;
    this.place = place;
    this.event = event;
  }
}

// Stand-in for the IDE host: the input event attached to a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.InputEvent;
import java.awt.event.ActionEvent;

public class FusInputEvent {
  private final String place;

  public FusInputEvent(InputEvent event, String place) {
    this.place = place;
  }

  public static FusInputEvent from(ActionEvent event) {
    return new FusInputEvent(null, null);
  }
}

// Stand-in for the IDE host: the input event attached to a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events;

public class FusInputEvent {
}

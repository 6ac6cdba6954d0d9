// Stand-in for the IDE host: a usage-statistics event field.
package com.intellij.internal.statistic.eventLog.events;

public abstract class EventField<T> {
}

// Stand-in for the IDE host: a usage-statistics event with any number of fields.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  public void log(List<?> pairs) {
  }
}

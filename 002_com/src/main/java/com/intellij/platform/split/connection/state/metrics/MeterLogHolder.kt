/*
 * Holds one logger named after TrafficMeter, shared through this object.
 */
package com.intellij.platform.split.connection.state.metrics

import com.intellij.openapi.diagnostic.logger

internal object MeterLogHolder {
  val log = logger<TrafficMeter>()
}

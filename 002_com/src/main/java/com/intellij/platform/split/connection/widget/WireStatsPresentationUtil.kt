package com.intellij.platform.split.connection.widget

import com.intellij.platform.split.connection.state.metrics.TrafficMeter

object WireStatsPresentationUtil {
  /** Read and write rates of all wires, in bytes per second. */
  fun getWireStatsPresentableText(wires: List<TrafficMeter>): String {
    // Updates every meter before summing, so both rates come from the same refresh.
    wires.forEach { it.update() }
    return "${wires.sumOf { it.readRate }} / ${wires.sumOf { it.writeRate }} B/s"
  }
}

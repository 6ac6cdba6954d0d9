package com.intellij.platform.split.connection.widget

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.state.metrics.TrafficMeter
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.CopyOnWriteArrayList

/** The traffic meters of the open wires and the last measured pings. */
class WireStatsRegistryService {
  /**
   * Copy-on-write so the widget can iterate while wires register or leave on other threads.
   */
  val registeredWires: MutableList<TrafficMeter> = CopyOnWriteArrayList()
  /**
   * Both pings read 0 until a first measurement is set.
   */
  val directPing: Property<Int> = Property(0)
  val uiPing: Property<Int> = Property(0)

  companion object {
    fun getInstance(): WireStatsRegistryService = service()
  }
}

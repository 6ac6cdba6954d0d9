package com.jetbrains.rd.platform.codeWithMe.settings

import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

/** Settings values of one side; each change is fired to be sent to the other side. */
open class RdSettingsStorageService {
  /**
   * ConcurrentHashMap takes no null values, which is why null means removal.
   */
  private val values = ConcurrentHashMap<String, String>()
  val changes = Signal<Pair<String, String?>>()

  fun get(key: String): String? = values[key]

  fun set(key: String, value: String?) {
    // The map is updated before the signal fires, so listeners that call get see the new value.
    if (value == null) values.remove(key) else values[key] = value
    // Fires on every call, even when the value is unchanged or the key was absent.
    changes.fire(key to value)
  }
}

/*
 * A shared timing holder; pingSettings takes a snapshot of pingDelay, which is five seconds unless
 * it is changed.
 */
package com.jetbrains.thinclient.session.timing

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Timings of the client's network checks. */
class NetworkTimings {
  class PingSettings(val currentDelay: Duration)

  @Volatile
  var pingDelay: Duration = 5.seconds

  fun pingSettings(): PingSettings = PingSettings(pingDelay)

  companion object {
    val instance = NetworkTimings()
  }
}

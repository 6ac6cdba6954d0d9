/*
 * Tracks reported network latency for the thin client and exposes it as a read-only reactive
 * property. Each report starts a new sequential lifetime, which cancels the stale check pending
 * from the previous report. A valid report sets Connected, and a background task later downgrades
 * it to NoValueFromGateway with the same latency.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.session.timing.NetworkTimings
import kotlinx.coroutines.delay

class NetworkLatencyTracker(connectionLifetime: Lifetime) {

  private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)

  private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
  val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

  fun reportNetworkLatency(latency: Int) {
    val connectionState = ThinClientConnectionState.currentState()
    // Taken before the checks, so even a rejected report cancels the pending stale check.
    val newLt = staleStatusCheckLifetimes.next()
    if (connectionState == null || latency < 0) {
      _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
      return
    }

    _networkLatency.value = ThinClientNetworkLatency.Connected(latency)

    // Unless a newer report cancels this lifetime first, the value is marked as stale after the ping delay
    newLt.launchBackground {
      // With no connection state, the stale mark is set without waiting for the ping delay.
      if (ThinClientConnectionState.currentState() != null) {
        delay(NetworkTimings.instance.pingSettings().currentDelay)
      }
      _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
    }
  }
}

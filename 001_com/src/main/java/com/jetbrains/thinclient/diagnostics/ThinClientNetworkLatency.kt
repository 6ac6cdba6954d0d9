package com.jetbrains.thinclient.diagnostics

/** What the client knows about the round trip to the host. */
sealed class ThinClientNetworkLatency {
  object NotInitialized : ThinClientNetworkLatency()
  object NoConnectionToHost : ThinClientNetworkLatency()
  /**
   * Only Connected and NoValueFromGateway carry a value; a when over all four cases must handle
   * both objects.
   */
  data class Connected(val latency: Int) : ThinClientNetworkLatency()
  /** The last value is stale: no newer report came within the ping delay. */
  data class NoValueFromGateway(val lastLatency: Int) : ThinClientNetworkLatency()
}

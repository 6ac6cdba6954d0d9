package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.MutableStateFlow

/** Last measured round trips to the host, in milliseconds: straight over the wire and through its UI thread. */
class ProtocolPingTracker {
  /**
   * Both start as null, meaning no round trip has been measured yet.
   */
  val pingDirect = MutableStateFlow<Int?>(null)
  val pingUiThread = MutableStateFlow<Int?>(null)
}

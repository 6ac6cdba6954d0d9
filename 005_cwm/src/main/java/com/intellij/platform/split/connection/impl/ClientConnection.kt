package com.intellij.platform.split.connection.impl

import com.intellij.platform.split.connection.impl.transport.common.ConnectionTransport
import kotlinx.coroutines.flow.MutableStateFlow

sealed interface ClientConnectionState
object ConnectedState : ClientConnectionState
object DisconnectedState : ClientConnectionState

// A client's connection to the host; its transport is known once it is set up.
open class ClientConnection(val transport: ConnectionTransport?) {
  /**
   * Starts as ConnectedState, and collectors receive that as their first value.
   */
  val state = MutableStateFlow<ClientConnectionState>(ConnectedState)
}

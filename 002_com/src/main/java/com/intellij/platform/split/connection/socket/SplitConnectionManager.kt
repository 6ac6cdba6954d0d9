package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.property.ConnectionStateValue

/**
 * Each awaitConnected call hands this manager to a fresh awaiter.
 */
class SplitConnectionManager(val connectionService: SplitConnectionService) {
  /** Suspends until the connection has left its initial state. */
  suspend fun awaitConnected(): ConnectionStateValue = ConnectedStateAwaiter(this).awaitConnected()
}

/*
 * Suspends until the connected property of the manager's connection service holds a status other
 * than DISCONNECTED, then returns that value to the caller.
 */
package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.property.ConnectionStateValue
import com.intellij.platform.split.connection.property.ConnectionStatus
import com.jetbrains.rd.util.threading.coroutines.nextValue

internal class ConnectedStateAwaiter(private val manager: SplitConnectionManager) {
  suspend fun awaitConnected(): ConnectionStateValue {
    return manager.connectionService.connected.nextValue { it != ConnectionStatus.DISCONNECTED }
  }
}

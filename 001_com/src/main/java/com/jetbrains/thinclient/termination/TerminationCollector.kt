/*
 * Collector adapter that ignores each upstream value and emits a new ClientDisconnectedAction
 * downstream.
 */
package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.FlowCollector

internal class TerminationCollector<T>(private val downstream: FlowCollector<ClientDisconnectedAction>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    return downstream.emit(ClientDisconnectedAction())
  }
}

/*
 * Flow that turns every element of any source flow into a fresh ClientDisconnectedAction through
 * TerminationCollector, ending when the source ends.
 */
package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TerminationFlow(private val source: Flow<*>) : Flow<ClientDisconnectedAction> {
  override suspend fun collect(collector: FlowCollector<ClientDisconnectedAction>) {
    source.collect(TerminationCollector(collector))
  }
}

/*
 * Supplies the termination action published by the client model, suspending until
 * terminationAction first emits and then stopping collection.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.ClientSignals
import kotlinx.coroutines.flow.first

class ClientSignalCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction =
    ClientSignals.model.terminationAction.asFlow().first()
}

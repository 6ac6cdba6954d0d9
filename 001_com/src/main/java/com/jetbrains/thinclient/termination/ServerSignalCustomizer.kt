package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.ServerSignals
import kotlinx.coroutines.flow.first

/** Returns a client disconnection action once the signal fires. */
class ServerSignalCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction =
    TerminationFlow(ServerSignals.model.terminated.asFlow()).first()
}

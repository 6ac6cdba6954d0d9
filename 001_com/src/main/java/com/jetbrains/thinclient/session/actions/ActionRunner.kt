/*
 * Holds the session's connection state as a StateFlow that starts at NotConnected; execute records
 * why the session ended and returns the state to NotConnected.
 */
package com.jetbrains.thinclient.session.actions

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.session.ClientInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps the session's connection state and carries out the end of a session. */
object ActionRunner {
  private val state = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)
  val connectionState: StateFlow<ConnectionStateKind> = state

  @Volatile
  var lastReason: ClientInfo.Reason? = null
    private set

  fun setConnectionState(kind: ConnectionStateKind) {
    state.value = kind
  }

  /**
   * Writes lastReason before it switches the state. If the state is already NotConnected, the
   * StateFlow emits nothing, because an equal value is not emitted again.
   */
  suspend fun execute(context: ActionContext, reason: ClientInfo.Reason) {
    lastReason = reason
    context.runner.setConnectionState(ConnectionStateKind.NotConnected)
  }
}

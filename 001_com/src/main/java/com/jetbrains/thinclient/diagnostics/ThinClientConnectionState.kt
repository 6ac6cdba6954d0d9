package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.session.actions.ActionRunner

/** The client's connection to its host, or null while it has none. */
object ThinClientConnectionState {
  /**
   * Any state other than Connected reads as null, so callers need not tell the other states apart.
   */
  fun currentState(): ConnectionStateKind? = ActionRunner.connectionState.value.takeIf { it == ConnectionStateKind.Connected }
}

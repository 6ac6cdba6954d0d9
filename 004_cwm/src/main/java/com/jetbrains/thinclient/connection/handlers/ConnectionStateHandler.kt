/*
 * Subclasses supply the session tag and handle each state, and handleTerminated takes the exit
 * code and message of a terminated connection. processConnectionState only forwards to
 * handleConnectionState. onDialogClosed cancels the whole scope, ending every coroutine in it,
 * with a message that names the session and the exit code.
 */
package com.jetbrains.thinclient.connection.handlers

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.DisconnectCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Reacts to the states of a guest's connection; the session ends once its closing dialog is dismissed.
abstract class ConnectionStateHandler(protected val scope: CoroutineScope) {
  abstract fun getSessionTag(): String

  abstract suspend fun handleConnectionState(state: ConnectionStateKind)

  abstract suspend fun handleTerminated(exitCode: Int, message: String?)

  suspend fun processConnectionState(state: ConnectionStateKind) = handleConnectionState(state)

  /**
   * Negative exit codes and codes past the last constant map to INTERNAL_ERROR; for example, 3
   * gives CANCELLED.
   */
  protected fun toDisconnectCode(exitCode: Int): DisconnectCode = DisconnectCode.fromExitCode(exitCode)

  protected open fun onDialogClosed(exitCode: Int) {
    scope.cancel(getSessionTag() + " closed with exit code " + exitCode)
  }
}

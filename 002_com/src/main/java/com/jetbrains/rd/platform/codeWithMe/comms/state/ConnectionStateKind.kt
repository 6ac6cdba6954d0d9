/*
 * Five states are singletons, and two carry data: the decline reason, or the exit code with an
 * optional message.
 */
package com.jetbrains.rd.platform.codeWithMe.comms.state

import com.intellij.platform.split.connection.ConnectionDeclineReason

/** The state of a session's connection as its hub publishes it. */
sealed class ConnectionStateKind {
  object NotConnected : ConnectionStateKind()
  object Connecting : ConnectionStateKind()
  object Connected : ConnectionStateKind()
  object Faulted : ConnectionStateKind()
  object Closed : ConnectionStateKind()
  class Declined(val reason: ConnectionDeclineReason) : ConnectionStateKind()
  class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()

  /**
   * Prints only the simple class name, so a Terminated state shows without its exit code.
   */
  override fun toString(): String = javaClass.simpleName
}

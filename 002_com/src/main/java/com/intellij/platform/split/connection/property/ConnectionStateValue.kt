/*
 * Connection states are singleton objects plus an error wrapper, and all of them share one tag in
 * the interface's companion. The tag is null until update first sets it, and the last update wins.
 * NOT_CONNECTED is ConnectionStatus itself and DISCONNECTED returns DisconnectedState, so either
 * can be compared by identity. log writes trace-level lines to the connection logger.
 */
package com.intellij.platform.split.connection.property

/** A value of [ConnectionState]. */
interface ConnectionStateValue {
  companion object {
    /**
     * Volatile, so a tag written on one thread is visible to readers on others.
     */
    @Volatile
    private var tag: String? = null

    fun update(tag: String) {
      this.tag = tag
    }

    fun getTag(): String? = tag

    fun log(message: String) {
      ConnectionLogger.logger().trace(message)
    }
  }
}

/** The state before the first connection. */
object ConnectionStatus : ConnectionStateValue {
  val NOT_CONNECTED: ConnectionStateValue
    get() = this

  val DISCONNECTED: ConnectionStateValue
    get() = DisconnectedState

  override fun toString(): String = "NotConnected"
}

object ConnectedState : ConnectionStateValue {
  override fun toString(): String = "Connected"
}

object DisconnectedState : ConnectionStateValue {
  override fun toString(): String = "Disconnected"
}

object ClosedState : ConnectionStateValue {
  override fun toString(): String = "Closed"
}

object TerminatedValue : ConnectionStateValue {
  override fun toString(): String = "Terminated"
}

class ConnectionError(val error: Throwable) : ConnectionStateValue {
  /**
   * Shows the cause's message, for example Error(null) when the cause has none.
   */
  override fun toString(): String = "Error(${error.message})"
}

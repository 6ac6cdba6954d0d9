package com.jetbrains.rdserver.session

import com.intellij.openapi.client.ClientSession

/** Holds a client session together with the connection manager that serves it. */
abstract class SessionHolder(val session: ClientSession) {
  protected abstract val connectionManager: ConnectionHandler

  init {
    holders[session] = this
  }

  companion object {
    private val holders = java.util.concurrent.ConcurrentHashMap<ClientSession, SessionHolder>()

    fun sessionOf(session: ClientSession): ConnectionHandler = holders.getValue(session).connectionManager
  }
}

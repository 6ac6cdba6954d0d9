package com.jetbrains.rdserver.session

import com.intellij.openapi.client.ClientSession

/** Holds a client session together with the connection manager that serves it. */
abstract class SessionHolder(val session: ClientSession) {
  protected abstract val connectionManager: ConnectionHandler

  init {
    holders[session] = this
    com.intellij.openapi.util.Disposer.register(session) { holders.remove(session, this) }
  }

  companion object EMPTY {
    private val holders = java.util.concurrent.ConcurrentHashMap<ClientSession, SessionHolder>()

    /** The connection manager of [session]'s holder; null while the session has none. */
    fun sessionOf(session: ClientSession): ConnectionHandler? = holders[session]?.connectionManager
  }
}

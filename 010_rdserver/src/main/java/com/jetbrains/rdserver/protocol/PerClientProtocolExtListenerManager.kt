package com.jetbrains.rdserver.protocol

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the listeners of per-client protocol extensions and lets them see each client's project model. */
class PerClientProtocolExtListenerManager {
  fun interface Listener {
    fun extensionsReady(session: RemoteProjectSessionImpl, solution: Solution)
  }

  private val listeners = CopyOnWriteArrayList<Listener>()

  fun addListener(listener: Listener) {
    listeners.add(listener)
  }

  fun startDeliveringMessages(session: RemoteProjectSessionImpl, solution: Solution) {
    // Runs each listener on the calling thread in registration order; listeners added later miss
    // this session.
    for (listener in listeners) listener.extensionsReady(session, solution)
  }
}

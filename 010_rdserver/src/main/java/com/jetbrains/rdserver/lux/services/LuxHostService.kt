package com.jetbrains.rdserver.lux.services

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter

/** Windows of the back end shown on clients (LUX). */
class LuxHostService {
  companion object {
    fun getInstance(): LuxHostService = ApplicationManager.getApplication().getService(LuxHostService::class.java)
  }

  private val adapters = java.util.concurrent.ConcurrentHashMap<Int, LuxComponentAdapter>()
  /**
   * Ids start at 1 and are never reused in the process, even after an adapter's lifetime ends.
   */
  private val nextId = java.util.concurrent.atomic.AtomicInteger()

  /** Registers [adapter] under a new id while [lifetime] lasts. */
  fun register(lifetime: Lifetime, adapter: LuxComponentAdapter): Int {
    val id = nextId.incrementAndGet()
    adapters[id] = adapter
    lifetime.onTermination { adapters.remove(id) }
    return id
  }

  fun getAdapter(id: Int): LuxComponentAdapter? = adapters[id]

  /** Binds [adapter] to the connection of the current client, if it has one. */
  fun bindIfPossible(adapter: LuxComponentAdapter) {
    // Takes the first connection whose session belongs to the current ClientId; with none, the
    // adapter stays unbound.
    LuxHostConnection.allInstances.firstOrNull { it.session.clientId == ClientId.current }?.let { adapter.bindTo(it) }
  }

  /** The back end shows no welcome frame of its own, so there is nothing to postpone. */
  fun postponeWelcomeFrameShowing() {
  }
}

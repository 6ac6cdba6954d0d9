package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/** Holds back markup updates to a client while something (a command of the patch engine) is in progress. */
class BackendMarkupSuppressors(private val session: ClientAppSession) {
  class Suppressor {
    /**
     * A set, so two suppressions with the same reason count once, and the first of their lifetimes
     * to end lifts that reason.
     */
    private val reasons = ConcurrentHashMap.newKeySet<String>()

    /**
     * Suppressed while any reason is held; an empty set lets updates through.
     */
    val isSuppressed: Boolean get() = reasons.isNotEmpty()

    /** Suppresses markup updates for [reason] until [lifetime] ends. */
    fun suppress(lifetime: Lifetime, reason: String) {
      reasons.add(reason)
      lifetime.onTermination { reasons.remove(reason) }
    }
  }

  /**
   * One suppressor covers the whole client session.
   */
  val globalSuppressor = Suppressor()

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupSuppressors = session.service()
  }
}

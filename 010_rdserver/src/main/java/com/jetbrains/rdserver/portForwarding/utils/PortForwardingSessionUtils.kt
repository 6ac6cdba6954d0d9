package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide and concurrent, so any thread may add or look up suggestions.
 */
object PortForwardingSessionUtils {
  /** Port suggestions shown to the clients, by the id the client sends back. */
  val sessionsMap: MutableMap<UUID, Suggestion> = ConcurrentHashMap()
}

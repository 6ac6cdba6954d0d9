package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType

// Usage events of a session's life: guests joining and leaving.
object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    private val log = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    fun onCwmGuestConnected(sessionId: String, clientId: ClientId, guests: Int, permissions: Map<String, Boolean>,
                            transport: TransportType, remoteDevHost: Boolean) =
      log.info("guest connected: $sessionId $clientId guests=$guests $permissions $transport remoteDevHost=$remoteDevHost")

    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guests: Int, minutes: Int) =
      log.info("guest disconnected: $sessionId $clientId guests=$guests after $minutes min")
  }
}

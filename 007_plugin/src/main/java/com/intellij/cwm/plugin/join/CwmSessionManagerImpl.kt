package com.intellij.cwm.plugin.join

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer

class CwmSessionManagerImpl(private val project: Project) : CwmSessionManager {
  override fun disconnectClient(session: ClientSession, reason: GuestTerminationReasonsData) {
    logger<CwmSessionManagerImpl>().info("Disconnecting ${session.clientId}: $reason")
    Disposer.dispose(session)
  }

  override fun isAtConcurrentGuestLimit(project: Project): Boolean {
    val guests = ClientSessionsManager.getProjectSessions(project).count { it.isGuest }
    return guests >= MAX_CONCURRENT_GUESTS
  }

  companion object {
    const val MAX_CONCURRENT_GUESTS = 5
  }
}

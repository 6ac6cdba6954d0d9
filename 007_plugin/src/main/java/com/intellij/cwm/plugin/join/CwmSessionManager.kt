/*
 * Declares a per-project service for disconnecting a client session with a termination reason and
 * for checking whether a project has hit its concurrent guest limit.
 */
package com.intellij.cwm.plugin.join

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

interface CwmSessionManager {
  companion object {
    /**
     * Looks up the implementation registered as a service of the given project.
     */
    fun getInstance(project: Project): CwmSessionManager {
      return project.service<CwmSessionManager>()
    }
  }

  fun disconnectClient(session: ClientSession, reason: GuestTerminationReasonsData)

  fun isAtConcurrentGuestLimit(project: Project): Boolean
}

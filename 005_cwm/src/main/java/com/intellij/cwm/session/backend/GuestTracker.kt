/*
 * Counts the project's guest-kind sessions by asking the session manager, which it queries anew on
 * each call.
 */
package com.intellij.cwm.session.backend

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project

// Counts the guests connected to a project.
class GuestTracker(private val project: Project) {
  fun connectedGuestsCount(): Int = ClientSessionsManager.getProjectSessions(project, ClientKind.GUEST).size
}

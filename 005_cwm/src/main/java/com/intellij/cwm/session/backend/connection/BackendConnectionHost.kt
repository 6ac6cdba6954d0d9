/*
 * A project service that owns one ServerConnectionManager, created together with the service and
 * kept as long as the service lives.
 */
package com.intellij.cwm.session.backend.connection

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.connection.ServerConnectionManager

// The project's side of the host's client connections.
class BackendConnectionHost {
  val connectionManager = ServerConnectionManager()

  companion object {
    fun getInstance(project: Project): BackendConnectionHost = project.service()
  }
}

package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service

/** What a client of a project session may do; a guest gets write access to files only when the host grants it. */
class ClientPermissionManager(private val session: ClientProjectSession) {
  /**
   * Starts denied; volatile so that a grant or revoke is seen at once by readers on other threads.
   */
  @Volatile
  private var fileWriteAccess = false

  fun hasFileWriteAccess(): Boolean = fileWriteAccess

  fun setFileWriteAccess(granted: Boolean) {
    fileWriteAccess = granted
  }

  companion object {
    fun getInstance(session: ClientProjectSession): ClientPermissionManager = session.service()
  }
}

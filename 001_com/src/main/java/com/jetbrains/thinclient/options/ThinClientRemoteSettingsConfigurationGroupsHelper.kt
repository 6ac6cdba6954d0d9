/*
 * Finds one of a session's back-end settings pages by id through that session's settings manager.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project

/** Finds the back end's settings pages of a session by id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper(private val session: ClientAppSession) {
  /**
   * Returns the first page whose id matches, or null when none does, including when the back end
   * has no settings session for the project.
   */
  fun getConfigurableFromId(project: Project?, id: String): Configurable? =
    ThinClientRemoteSettingsManager.getInstance(session).getConfigurables(project).firstOrNull { it.id == id }

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper = session.service()
  }
}

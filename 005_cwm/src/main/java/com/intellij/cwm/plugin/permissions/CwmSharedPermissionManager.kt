/*
 * Grants permissions per client session: guests get neither file editing nor command running, and
 * every other session gets both. toStatisticsData flattens the two flags into a map under fixed
 * keys.
 */
package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

class ClientPermissions(val canEditFiles: Boolean, val canRunCommands: Boolean)

fun ClientPermissions.toStatisticsData(): Map<String, Boolean> = mapOf("editFiles" to canEditFiles, "runCommands" to canRunCommands)

// What each client of a shared project may do; a guest starts read-only.
class CwmSharedPermissionManager {
  fun getClientPermissionModel(session: ClientProjectSession): ClientPermissions =
    if (session.isGuest) ClientPermissions(false, false) else ClientPermissions(true, true)

  companion object {
    fun getInstance(project: Project): CwmSharedPermissionManager = project.service()
  }
}

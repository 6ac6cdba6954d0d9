/*
 * Frontend variant of the Rd settings controller, optionally bound to a project; it can create a
 * project-bound copy and resolves its own storage service.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.platform.settings.DelegatedSettingsController
import com.jetbrains.rd.platform.codeWithMe.settings.RdSettingsController

class FrontendSettingsController(project: Project? = null) : RdSettingsController(project) {

  fun createProjectController(project: Project): DelegatedSettingsController {
    return FrontendSettingsController(project)
  }

  /**
   * Narrows the inherited storage type and looks the service up from componentManager on every
   * access.
   */
  override val storageService: FrontendSettingsStorageService
    get() = componentManager.service()
}

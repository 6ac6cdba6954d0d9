package com.jetbrains.rd.platform.codeWithMe.settings

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project
import com.intellij.platform.settings.DelegatedSettingsController

/** Settings kept in a storage service that the protocol syncs with the other side; per project or for the application. */
abstract class RdSettingsController(project: Project?) : DelegatedSettingsController {
  /**
   * Without a project, the settings belong to the application.
   */
  val componentManager: ComponentManager = project ?: ApplicationManager.getApplication()

  abstract val storageService: RdSettingsStorageService

  override fun getItem(key: String): String? = storageService.get(key)

  /**
   * A null value removes the key.
   */
  override fun setItem(key: String, value: String?) = storageService.set(key, value)
}

/*
 * Per-project service holding the followers' client ids and whether the session is enabled, which
 * starts as false.
 */
package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableSet

class UserManager {
  companion object {
    fun getInstance(project: Project): UserManager = project.service()
  }

  val followers = ViewableSet<ClientId>()

  val sessionEnabled = Property(false)
}

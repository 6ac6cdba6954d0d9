package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel

// The users of a project's session, each known by its client.
class FollowMeManager {
  /**
   * Builds a new model on every call, so two calls give distinct objects that hold the same id
   * value.
   */
  fun getUser(clientId: ClientId): RdUserModel = RdUserModel(RdUserId(clientId.value))

  companion object {
    fun getInstance(project: Project): FollowMeManager = project.service()
  }
}

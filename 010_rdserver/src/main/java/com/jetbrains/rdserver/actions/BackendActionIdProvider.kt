package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession

/**
 * A wrapper group's own id comes first; any other action gets the action manager's id for it, or
 * null.
 */
object BackendActionIdProvider {
  /** The registered id of [action]; wrapper groups carry their own id. */
  fun getId(action: AnAction, session: ClientAppSession): String? =
    (action as? CompositeIdWrapperGroup)?.id ?: ActionManager.getInstance().getId(action)
}

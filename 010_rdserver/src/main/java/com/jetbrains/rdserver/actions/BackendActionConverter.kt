package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.ActionRegistrationModel

/** Turns actions into the models the client registers. */
class BackendActionConverter(private val session: ClientAppSession) {
  /** [includeUnregistered]: actions without a registered id are sent too, under a dynamic id. */
  data class Options(val includeUnregistered: Boolean)

  /**
   * Keyed by action instance, so one action keeps the same dynamic id for the life of the
   * converter.
   */
  private val dynamicIds = java.util.concurrent.ConcurrentHashMap<AnAction, String>()

  fun createModel(action: AnAction, options: Options): ActionRegistrationModel? {
    /**
     * A registered id always wins. Otherwise a dynamic id from the map size is used, where the
     * options allow, so the first is dynamic.0 and the next dynamic.1. Without that option the
     * result is null.
     */
    val id = BackendActionIdProvider.getId(action, session)
             ?: if (options.includeUnregistered) dynamicIds.computeIfAbsent(action) { "dynamic.${dynamicIds.size}" } else return null
    return ActionRegistrationModel(id, action is ActionGroup)
  }
}

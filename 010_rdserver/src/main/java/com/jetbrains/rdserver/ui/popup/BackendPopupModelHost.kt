/*
 * Holds one client's popup UI model. Each popup added to activePopups is flagged bound and each
 * removed one unbound, until dispose ends the subscription's lifetime.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.BePopupUiModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.AddRemove

/** A client's popups and balloons; a popup is bound while it is in the model. */
class BackendPopupModelHost : Disposable {
  companion object {
    /**
     * One instance per client app session, taken from the session's services.
     */
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.service()
  }

  private val lifetime = LifetimeDefinition()
  val uiModel = BePopupUiModel()

  init {
    uiModel.activePopups.adviseAddRemove(lifetime) { op, _, popup -> popup.isBound = op == AddRemove.Add }
  }

  override fun dispose() {
    lifetime.terminate()
  }
}

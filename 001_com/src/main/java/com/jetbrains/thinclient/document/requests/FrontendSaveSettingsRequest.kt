/*
 * A front-end request that asks the back end to save settings, all of them when forced.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveSettingsRequest(private val forceSavingAllSettings: Boolean, forceExecuteImmediately: Boolean) :
  FrontendSimpleRequest(forceExecuteImmediately) {
  companion object {
    private val debugText = "".intern()
  }

  override fun debugDescription(): String = debugText

  /**
   * Only the save-all flag goes into the model; the immediacy flag stays with the base request.
   */
  override fun createModel(): RdSaveSettingsRequest = RdSaveSettingsRequest(forceSavingAllSettings)
}

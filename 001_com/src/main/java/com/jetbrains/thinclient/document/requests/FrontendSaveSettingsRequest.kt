package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveSettingsRequest(private val forceSavingAllSettings: Boolean, forceExecuteImmediately: Boolean) :
  FrontendSimpleRequest(forceExecuteImmediately) {
  override fun debugDescription(): String = "save settings"

  override fun createModel(): RdSaveSettingsRequest = RdSaveSettingsRequest(forceSavingAllSettings)
}

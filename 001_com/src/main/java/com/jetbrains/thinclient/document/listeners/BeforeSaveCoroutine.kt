/*
 * Forwards a save to the backend: sendSave copies the save task's forceSavingAllSettings flag and
 * the constructor's forceExecuteImmediately flag into a FrontendSaveSettingsRequest. It submits
 * that request through the session's async executor after the guard and session checks.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal class BeforeSaveCoroutine(
  private val task: SaveAndSyncHandler.SaveTask,
  private val forceExecuteImmediately: Boolean,
) {
  suspend fun sendSave() {
    // nothing is sent while the listener reports no guard flags
    FrontendSaveAllDocumentsListener.guardFlags() ?: return
    // With no session the save request is dropped and the call returns normally.
    val session = getFrontendAppSessionOrNull() ?: return
    FrontendAsyncRequestExecutor.getInstance(session).submitRequest(
      FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately)
    )
  }
}

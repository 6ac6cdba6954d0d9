package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

/** Forwards the front end's save-all, save and refresh to the back end, which owns the files. */
class FrontendSaveAllDocumentsListener : FileDocumentManagerListener, SaveAndSyncHandlerListener {
  /**
   * The request only joins the session's queue, so the local save never waits for the back end.
   */
  override fun beforeAllDocumentsSaving() {
    // The guard comes first; without a connected session nothing is sent either.
    guardFlags() ?: return
    val session = getFrontendAppSessionOrNull() ?: return
    FrontendAsyncRequestExecutor.getInstance(session).submitRequest(FrontendSaveAllRequest())
  }

  override suspend fun beforeRefresh() {
    BeforeRefreshCoroutine().sendRefresh()
  }

  override suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    BeforeSaveCoroutine(task, forceExecuteImmediately).sendSave()
  }

  /**
   * Returning Unit or null lets callers leave early with the elvis operator.
   */
  companion object {
    /** A guest keeps its own files, so only a split front end forwards. */
    fun guardFlags(): Unit? = if (FrontendProcessInfo.isGuest) null else Unit
  }
}

package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.rdserver.daemon.IIdeaProtocolRpcSession

/** The file editors that a guest's project session has open. */
class GuestFileEditorManager(private val session: IIdeaProtocolRpcSession) {
  val allEditors: List<FileEditor> get() = BackendFileEditorHost.getInstance(session.projectSession).allEditors

  companion object {
    /**
     * Builds a new wrapper on every call; the editors themselves are held by the session's
     * BackendFileEditorHost.
     */
    fun getInstance(session: IIdeaProtocolRpcSession): GuestFileEditorManager = GuestFileEditorManager(session)
  }
}

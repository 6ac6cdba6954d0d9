package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind

/** The project's undo manager on the back end: it knows whether an undo runs and whether it serves a client request. */
open class BackendUndoManager : UndoManager() {
  /**
   * Volatile so flags set on one thread are seen on others; each flag is read on its own, not as a
   * set.
   */
  @Volatile
  private var frontendRequestProcessing = false

  @Volatile
  private var undoInProgress = false

  @Volatile
  private var redoInProgress = false

  fun isFrontendRequestProcessing(): Boolean = frontendRequestProcessing

  fun isUndoInProgress(): Boolean = undoInProgress

  fun isRedoInProgress(): Boolean = redoInProgress

  /**
   * Null when the document has no file or the file is no longer valid.
   */
  fun getFileId(session: ClientAppSession, reference: DocumentReference): RdFileId? = reference.file?.bind(session)
}

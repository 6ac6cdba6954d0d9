package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind

/** The project's undo manager on the back end: it knows whether an undo runs and whether it serves a client request. */
open class BackendUndoManager : UndoManager() {
  @Volatile
  private var frontendRequestProcessing = false

  @Volatile
  private var undoInProgress = false

  @Volatile
  private var redoInProgress = false

  fun isFrontendRequestProcessing(): Boolean = frontendRequestProcessing

  fun isUndoInProgress(): Boolean = undoInProgress

  fun isRedoInProgress(): Boolean = redoInProgress

  /** Runs [block] as the processing of a client's undo or redo request. */
  fun <T> processFrontendRequest(block: () -> T): T {
    frontendRequestProcessing = true
    try {
      return block()
    }
    finally {
      frontendRequestProcessing = false
    }
  }

  /** Runs [block] as a back-end undo (or redo). */
  fun <T> runUndoRedo(isUndo: Boolean, block: () -> T): T {
    if (isUndo) undoInProgress = true else redoInProgress = true
    try {
      return block()
    }
    finally {
      undoInProgress = false
      redoInProgress = false
    }
  }

  fun getFileId(session: ClientAppSession, reference: DocumentReference): RdFileId? = reference.file?.bind(session)
}

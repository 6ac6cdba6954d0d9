/*
 * Forwards document binding events into a coroutine producer as bare Unit signals, keeping only
 * events where the watched file is bound or unbound.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends a [Unit] to [scope] whenever the document binding of [virtualFile] changes.
 */
internal class FileDocumentBindingChangeListener(
  private val virtualFile: VirtualFile,
  private val scope: ProducerScope<Unit>
) : FileDocumentBindingListener {

  override fun fileDocumentBindingChanged(document: Document, oldFile: VirtualFile?, file: VirtualFile?) {
    // Checking both sides signals binding (file matches) and unbinding (oldFile matches); trySend
    // never suspends, and its result is discarded if the send fails.
    if (file == virtualFile || oldFile == virtualFile) scope.trySend(Unit)
  }

}

package com.jetbrains.rdserver.vfs

import com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.channels.ProducerScope

/**
 * A flow of events that are triggered on [FileDocumentBindingListener.fileDocumentBindingChanged]
 */
internal suspend fun ProducerScope<Unit>.fileDocumentBindingChanges(virtualFile: VirtualFile): FileDocumentBindingListener =
  FileDocumentBindingChangeListener(virtualFile, this).also {
    // Emit an initial event so the consumer is notified at least once.
    trySend(Unit)
  }

package com.jetbrains.rdserver.vfs

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rdserver.document.BackendDocumentHostListener
import kotlinx.coroutines.channels.ProducerScope

/** Sends a [Unit] to [scope] whenever the document synchronisation state of [virtualFile] changes. */
internal class DocumentSyncStateListener(
  private val virtualFile: VirtualFile,
  private val scope: ProducerScope<Unit>,
) : BackendDocumentHostListener {
  override fun documentSyncStateChanged(file: VirtualFile) {
    // Changes of other files are ignored. trySend does not suspend: if the channel is full or
    // closed, this change is dropped.
    if (file == virtualFile) scope.trySend(Unit)
  }
}

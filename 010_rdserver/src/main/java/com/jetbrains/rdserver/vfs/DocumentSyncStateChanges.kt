package com.jetbrains.rdserver.vfs

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rdserver.document.BackendDocumentHostListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Creates the [BackendDocumentHostListener] that reports changes of [virtualFile] to this scope.
 */
internal suspend fun ProducerScope<Unit>.documentSyncStateChanges(virtualFile: VirtualFile): BackendDocumentHostListener =
  DocumentSyncStateListener(virtualFile, this)

package com.jetbrains.rdserver.document

import com.intellij.openapi.vfs.VirtualFile

/** Told when the synchronisation of a file's document with the clients changes. */
interface BackendDocumentHostListener {
  /**
   * Only the file is passed; the new state is not part of the call.
   */
  fun documentSyncStateChanged(file: VirtualFile)
}

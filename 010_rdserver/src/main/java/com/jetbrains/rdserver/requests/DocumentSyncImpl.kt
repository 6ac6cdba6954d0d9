/*
 * Document sync waits on the patch engine with its default thirty-second timeout.
 */
package com.jetbrains.rdserver.requests

import com.intellij.platform.rpc.backend.impl.DocumentSync

private class DocumentSyncImpl: DocumentSync {
  override suspend fun awaitDocumentSync() {
    awaitPatchEngine()
  }
}

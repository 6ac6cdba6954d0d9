package com.intellij.platform.rpc.backend.impl

/** Lets a back-end RPC call wait until the documents are in the state the client saw when it made the call. */
interface DocumentSync {
  /**
   * Suspends rather than blocks, so it must be called from a coroutine.
   */
  suspend fun awaitDocumentSync()
}

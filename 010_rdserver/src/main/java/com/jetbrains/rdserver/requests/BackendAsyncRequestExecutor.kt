package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/** Runs the requests of one client in order; a request is awaited by the number it was queued under. */
class BackendAsyncRequestExecutor(private val session: ClientAppSession) {
  private val done = ConcurrentHashMap<Long, CompletableDeferred<Unit>>()

  /**
   * Whichever of done or await comes first creates the entry, so awaiting a finished request
   * returns at once.
   */
  private fun entry(request: Long) = done.computeIfAbsent(request) { CompletableDeferred() }

  fun requestDone(request: Long) {
    entry(request).complete(Unit)
  }

  suspend fun awaitRequest(request: Long) {
    entry(request).await()
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncRequestExecutor = session.service()
  }
}

package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.RdRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** Queues the front end's requests of one session; the protocol side takes them from [requests] in order. */
class FrontendAsyncRequestExecutor {
  private val queue = Channel<RdRequest>(Channel.UNLIMITED)

  val requests: ReceiveChannel<RdRequest> get() = queue

  fun submitRequest(request: FrontendSimpleRequest) {
    queue.trySend(request.createModel())
  }

  companion object {
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor = session.service()
  }
}

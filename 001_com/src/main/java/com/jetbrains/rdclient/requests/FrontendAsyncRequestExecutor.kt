package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Queues the front end's requests of one session; the protocol side takes them from [requests] in order,
 * with each one's model and whether it is to be executed immediately.
 */
class FrontendAsyncRequestExecutor {
  /**
   * Unlimited capacity means trySend never suspends or waits for room, so any thread may submit;
   * requests leave in the order they were sent.
   */
  private val queue = Channel<FrontendSimpleRequest>(Channel.UNLIMITED)

  /**
   * Only the receiving side is exposed, so requests get in through submitRequest alone.
   */
  val requests: ReceiveChannel<FrontendSimpleRequest> get() = queue

  fun submitRequest(request: FrontendSimpleRequest) {
    queue.trySend(request)
  }

  /**
   * One executor per session, since it is a session service.
   */
  companion object {
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor = session.service()
  }
}

/*
 * Declares the session server's calls: reporting a client's connect and disconnect over a
 * transport, sending generic and back-end requests, joining the session, and swapping a one-time
 * token for a token.
 */
package com.intellij.cwm.api.http

import com.jetbrains.codeWithMe.model.BackendRequest
import com.jetbrains.codeWithMe.model.BackendResponse
import com.jetbrains.codeWithMe.model.GenericRequest
import com.jetbrains.codeWithMe.model.SendResponse
import com.jetbrains.codeWithMe.model.TokenExchangeResponse
import com.jetbrains.codeWithMe.model.Transport

interface SessionApi {
  /**
   * The moniker and user subject are optional.
   */
  fun connect(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)
  fun disconnect(transport: Transport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String,
                 disconnectedClientMoniker: String?, disconnectedUserSubject: String?)
  fun sendRequest(request: GenericRequest): SendResponse
  fun sendBackendRequest(request: BackendRequest): BackendResponse
  fun joinSession()
  fun exchangeOneTimeToken(oneTimeToken: String): TokenExchangeResponse
}

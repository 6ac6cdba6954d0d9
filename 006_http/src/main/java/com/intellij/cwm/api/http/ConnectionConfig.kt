package com.intellij.cwm.api.http

import kotlinx.serialization.Serializable

// Where a session's HTTP API lives and which session it is.
open class ConnectionConfig(val sessionId: String, private val serverUrl: String) {
  /**
   * Returns the URL text as given; nothing here parses or checks it.
   */
  fun serverUri(): String = serverUrl
}

// A session joined with its token.
class SessionCredentials(sessionId: String, serverUrl: String, val token: String) : ConnectionConfig(sessionId, serverUrl)

// A session that is entered by exchanging a one-time token.
class TokenAuthConfig(sessionId: String, serverUrl: String) : ConnectionConfig(sessionId, serverUrl)

/**
 * This is what a blank response body decodes to, since the HTTP client turns it into "{}".
 */
@Serializable
class EmptyResponse

class ResourceNotFoundException(message: String, cause: Throwable) : Exception(message, cause)

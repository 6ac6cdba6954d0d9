/*
 * Each request class fixes a server path and, when constructed, serializes its payload to JSON
 * with the shared ResponseMapper Json. The base fields match the arguments of
 * AbstractHttpClient.execute: url, path, method, body, headers and options.
 */
package com.intellij.cwm.api.http.requests

import com.jetbrains.codeWithMe.model.BackendRequest
import com.jetbrains.codeWithMe.model.ConnectInfo
import com.jetbrains.codeWithMe.model.ConnectPayload
import com.jetbrains.codeWithMe.model.DisconnectInfo
import com.jetbrains.codeWithMe.model.DisconnectPayload
import com.jetbrains.codeWithMe.model.GenericRequest
import com.jetbrains.codeWithMe.model.RefreshPayload
import com.jetbrains.codeWithMe.model.ResponseMapper.json
import kotlinx.serialization.encodeToString
import java.net.URI

class Endpoint(val url: URI)

/**
 * Defaults to 30 000 ms, that is 30 seconds.
 */
class RequestOptions(val timeoutMs: Long = 30_000)

// One call of the session API: a JSON body posted to a path of the server.
abstract class RequestDescriptor(serverUri: URI, val path: String, val body: String?) {
  /**
   * Holds only the server root; the path stays separate.
   */
  val endpoint = Endpoint(serverUri)
  /**
   * Every descriptor posts, including the token exchange, whose body is null.
   */
  val method: String get() = "POST"
  /**
   * The JSON content type is sent even when the body is null.
   */
  val headers: Map<String, String> get() = mapOf("Content-Type" to "application/json")
  /**
   * Each descriptor gets its own options with the default timeout.
   */
  val options = RequestOptions()
}

class ConnectRequest(uri: URI, info: ConnectInfo) : RequestDescriptor(uri, "session/connect", json.encodeToString(info))
/**
 * Callback variants carry only transport and client id, with no session id, token or monikers, and
 * go under session/callback.
 */
class ConnectWithCallbackRequest(uri: URI, payload: ConnectPayload) : RequestDescriptor(uri, "session/callback/connect", json.encodeToString(payload))
class DisconnectRequest(uri: URI, info: DisconnectInfo) : RequestDescriptor(uri, "session/disconnect", json.encodeToString(info))
class DisconnectWithCallbackRequest(uri: URI, payload: DisconnectPayload) :
  RequestDescriptor(uri, "session/callback/disconnect", json.encodeToString(payload))
class RefreshRequest(uri: URI, payload: RefreshPayload) : RequestDescriptor(uri, "session/refresh", json.encodeToString(payload))
class SendRequest(uri: URI, request: GenericRequest) : RequestDescriptor(uri, "session/send", json.encodeToString(request))
class SendPayloadRequest(uri: URI, request: BackendRequest) : RequestDescriptor(uri, "session/backend", json.encodeToString(request))
/**
 * The one-time token is placed in the path as it is, and no body is sent.
 */
class TokenExchangeRequest(uri: URI, oneTimeToken: String) : RequestDescriptor(uri, "session/token/$oneTimeToken", null)

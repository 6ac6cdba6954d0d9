/*
 * Declares the kotlinx-serialization types of the session HTTP API and one Json instance that both
 * encodes request bodies and decodes responses. Connect and disconnect each come in two forms: a
 * full one with session id, token and monikers, and a payload one with only transport and client
 * id.
 */
package com.jetbrains.codeWithMe.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

// Wire types of the session HTTP API.
@Serializable data class Transport(val name: String)
@Serializable data class Moniker(val value: String)
/**
 * clientMoniker and userSubject have no defaults, so when absent they are written as JSON null.
 */
@Serializable data class ConnectInfo(val sessionId: String, val token: String, val transport: Transport, val clientId: String,
                                     val clientMoniker: Moniker?, val userSubject: Moniker?)
@Serializable data class ConnectPayload(val transport: Transport, val clientId: String)
@Serializable data class DisconnectInfo(val sessionId: String, val token: String, val transport: Transport, val connectionTimeMs: Long,
                                        val reason: String, val clientId: String, val clientMoniker: Moniker?, val userSubject: Moniker?)
@Serializable data class DisconnectPayload(val transport: Transport, val connectionTimeMs: Long, val reason: String, val clientId: String)
@Serializable data class RefreshPayload(val sessionId: String, val token: String)
@Serializable data class GenericRequest(val type: String, val payload: String)
@Serializable data class SendResponse(val payload: String?)
@Serializable data class BackendRequest(val type: String, val payload: String)
@Serializable data class BackendResponse(val payload: String?)
@Serializable data class TokenExchangeResponse(val token: String)

object ResponseMapper {
  /**
   * Unknown keys in a response are skipped rather than failing the decode.
   */
  val json = Json { ignoreUnknownKeys = true }

  @Suppress("UNCHECKED_CAST")
  fun <T> readValue(text: String, type: Class<T>): T = json.decodeFromString(serializer(type), text) as T
}

/**
 * A top-level alias to the same object.
 */
val responseMapper: ResponseMapper = ResponseMapper

/*
 * Sends session lifecycle calls (connect, disconnect, join, one-time token exchange and generic
 * payloads) to the server named by the connection config. Each call builds a request descriptor,
 * then passes its endpoint URL, path, method, body, headers and options to the inherited execute,
 * with a mapper that reads the body through responseMapper. Connect and disconnect never throw
 * past their precondition: an IOException triggers a reduced callback request, and any other
 * failure is logged. Precondition and log messages come from decodeString, which unpacks entries
 * of a companion-object table on first use and caches them.
 */
package com.intellij.cwm.api.http

import com.intellij.cwm.api.http.requests.ConnectRequest
import com.intellij.cwm.api.http.requests.ConnectWithCallbackRequest
import com.intellij.cwm.api.http.requests.DisconnectRequest
import com.intellij.cwm.api.http.requests.DisconnectWithCallbackRequest
import com.intellij.cwm.api.http.requests.RefreshRequest
import com.intellij.cwm.api.http.requests.RequestDescriptor
import com.intellij.cwm.api.http.requests.SendPayloadRequest
import com.intellij.cwm.api.http.requests.SendRequest
import com.intellij.cwm.api.http.requests.TokenExchangeRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.model.BackendRequest
import com.jetbrains.codeWithMe.model.BackendResponse
import com.jetbrains.codeWithMe.model.ConnectInfo
import com.jetbrains.codeWithMe.model.ConnectPayload
import com.jetbrains.codeWithMe.model.DisconnectInfo
import com.jetbrains.codeWithMe.model.DisconnectPayload
import com.jetbrains.codeWithMe.model.GenericRequest
import com.jetbrains.codeWithMe.model.Moniker
import com.jetbrains.codeWithMe.model.RefreshPayload
import com.jetbrains.codeWithMe.model.SendResponse
import com.jetbrains.codeWithMe.model.TokenExchangeResponse
import com.jetbrains.codeWithMe.model.Transport
import com.jetbrains.codeWithMe.model.responseMapper
import java.io.IOException
import java.net.URI

@Suppress("DuplicatedCode", "KDocUnresolvedReference")
class SessionHttpClient(session: ConnectionConfig) : AbstractHttpClient(session), SessionApi {

  /**
   * Held as a private val so that `session is SessionCredentials` in require smart-casts it for
   * the rest of each method, giving access to sessionId and token.
   */
  private val session = session

  /**
   * Re-parsed on every access, so a malformed server string throws URISyntaxException at each
   * request build, and connect parses it again for its fallback.
   */
  override val serverUri: URI get() = URI(session.serverUri())

  /**
   * Only the require check reaches the caller, as IllegalArgumentException; after it, every
   * failure of the main or fallback request is logged and swallowed.
   */
  override fun connect(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?) {
    // toInt keeps only the low 32 bits of this key, which decodeString combines with the two
    // computed arguments to pick and unmask each message.
    val stringKey = 85620309315521L
    require(session is SessionCredentials) {
      decodeString(136312800 - (-7907).toChar().code, -136312800 - -(-10228).toChar().code, stringKey.toInt())
    }
    try {
      // Null moniker arguments stay null in ConnectInfo; non-null ones are wrapped in Moniker.
      sendGeneric<EmptyResponse>(ConnectRequest(serverUri, ConnectInfo(
        session.sessionId,
        session.token,
        transport,
        connectionClientId,
        if (connectedClientMoniker != null) Moniker(connectedClientMoniker) else null,
        if (connectedUserSubject != null) Moniker(connectedUserSubject) else null
      )))
    } catch (e: IOException) {
      log.logger.info(decodeString(136312800 - (-7908).toChar().code, 136312800 - (-24028).toChar().code, stringKey.toInt()), e)
      // After an I/O failure the connection is reported again as a callback request.
      val fallback: RequestDescriptor = ConnectWithCallbackRequest(serverUri, ConnectPayload(transport, connectionClientId))
      // The fallback payload carries only transport and client id, not credentials or monikers. It
      // calls execute directly, so a 404 here is not turned into ResourceNotFoundException.
      try {
        execute(fallback.endpoint.url, fallback.path, fallback.method, fallback.body, fallback.headers,
          { responseMapper.readValue(it, EmptyResponse::class.java) }, EmptyResponse::class, fallback.options)
      } catch (t: Throwable) {
        // Same arguments as the outer catch, so both paths log the same cached message.
        log.logger.warn(decodeString(136312800 - (-7909).toChar().code, -136312800 - -(-27971).toChar().code, stringKey.toInt()), t)
      }
    } catch (t: Throwable) {
      log.logger.warn(decodeString(136312800 - (-7909).toChar().code, -136312800 - -(-27971).toChar().code, stringKey.toInt()), t)
    }
  }

  /**
   * Mirrors connect: credentials, timing, reason and monikers go in the main request, and the
   * callback fallback keeps only transport, time, reason and client id.
   */
  override fun disconnect(transport: Transport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String, disconnectedClientMoniker: String?, disconnectedUserSubject: String?) {
    val stringKey = 127567872057260L
    require(session is SessionCredentials) {
      decodeString(-1246606770 - -15446, 1246606770 - 21614, stringKey.toInt())
    }
    try {
      sendGeneric<EmptyResponse>(DisconnectRequest(serverUri, DisconnectInfo(
        session.sessionId,
        session.token,
        transport,
        connectionTimeMs,
        disconnectReason,
        connectionClientId,
        if (disconnectedClientMoniker != null) Moniker(disconnectedClientMoniker) else null,
        if (disconnectedUserSubject != null) Moniker(disconnectedUserSubject) else null,
      )))
    } catch (e: IOException) {
      log.logger.info(decodeString(-1246606770 - -15449, 1246606770 - (-31605).toChar().code, stringKey.toInt()), e)
      // After an I/O failure the disconnection is reported again as a callback request.
      val fallback: RequestDescriptor = DisconnectWithCallbackRequest(serverUri, DisconnectPayload(transport, connectionTimeMs, disconnectReason, connectionClientId))
      try {
        execute(fallback.endpoint.url, fallback.path, fallback.method, fallback.body, fallback.headers,
          { responseMapper.readValue(it, EmptyResponse::class.java) }, EmptyResponse::class, fallback.options)
      } catch (t: Throwable) {
        log.logger.warn(decodeString(-1246606770 - -15448, -1246606770 - -(-23048).toChar().code, stringKey.toInt()), t)
      }
    } catch (t: Throwable) {
      log.logger.warn(decodeString(-1246606770 - -15448, -1246606770 - -(-23048).toChar().code, stringKey.toInt()), t)
    }
  }

  /**
   * Unlike connect, failures propagate; a 404 arrives as ResourceNotFoundException.
   */
  override fun sendRequest(request: GenericRequest): SendResponse {
    return sendGeneric(SendRequest(serverUri, request))
  }

  override fun sendBackendRequest(request: BackendRequest): BackendResponse {
    return sendGeneric(SendPayloadRequest(serverUri, request))
  }

  /**
   * Refreshes the session with its id and token; errors propagate to the caller.
   */
  override fun joinSession() {
    val stringKey = 139131174692170L
    require(session is SessionCredentials) {
      decodeString(4063170 + (-896).toChar().code, -4063170 + -(-7012).toChar().code, stringKey.toInt())
    }
    sendGeneric<EmptyResponse>(RefreshRequest(serverUri, RefreshPayload(session.sessionId, session.token)))
  }

  /**
   * Needs a TokenAuthConfig rather than SessionCredentials, and bypasses sendGeneric, so HTTP
   * errors surface unmapped.
   */
  override fun exchangeOneTimeToken(oneTimeToken: String): TokenExchangeResponse {
    val stringKey = 93355065990850L
    require(session is TokenAuthConfig) {
      decodeString(-343141260 + -(-29528).toChar().code, 343141260 + 24211, stringKey.toInt())
    }
    val request = TokenExchangeRequest(serverUri, oneTimeToken)
    return execute(request.endpoint.url, request.path, request.method, request.body, request.headers,
      { responseMapper.readValue(it, TokenExchangeResponse::class.java) }, TokenExchangeResponse::class, request.options).first
  }

  /**
   * Inline and reified so TResp::class is available both for readValue and for the KClass that
   * execute takes; only the first element of execute's result is returned.
   */
  private inline fun <reified TResp : Any> sendGeneric(request: RequestDescriptor): TResp {
    try {
      return execute(request.endpoint.url, request.path, request.method, request.body, request.headers,
        { responseMapper.readValue(it, TResp::class.java) }, TResp::class, request.options).first
    }
    catch (e: ErrorHttpResponseException) {
      // Only status 404 is translated, keeping presentableMessage and the original as cause; every
      // other error response is rethrown unchanged.
      if (e.responseCode == 404) {
        throw ResourceNotFoundException(e.presentableMessage, e)
      }
      else {
        throw e
      }
    }
  }

  private companion object {
    /**
     * Cycled by character position modulo 7 and combined with each chunk's key; the character at
     * index 9, for example, uses STRING_MASKS[2].
     */
    private val STRING_MASKS = intArrayOf(33, 27, 55, 72, 77, 77, 72)

    /**
     * 256 entries, indexed by the low byte of an entry's first encoded character in decodeString.
     */
    private val KEY_SHIFTS = intArrayOf(
      36, 4, 66, 55, 165, 185, 21, 63, 248, 121,
      6, 75, 76, 186, 197, 246, 56, 115, 111, 69,
      146, 53, 50, 25, 137, 19, 168, 227, 30, 123,
      65, 221, 120, 8, 174, 167, 213, 229, 68, 253,
      32, 54, 200, 28, 71, 173, 140, 45, 222, 219,
      176, 230, 34, 40, 38, 218, 52, 251, 108, 9,
      201, 43, 31, 114, 86, 188, 44, 157, 95, 119,
      175, 210, 39, 77, 245, 209, 129, 135, 93, 233,
      57, 29, 179, 83, 33, 117, 172, 94, 207, 7,
      99, 223, 61, 151, 190, 27, 243, 191, 203, 81,
      100, 51, 112, 13, 153, 155, 242, 91, 159, 241,
      158, 126, 236, 60, 90, 49, 5, 18, 101, 79,
      97, 239, 162, 11, 232, 128, 147, 125, 237, 240,
      2, 234, 70, 0, 148, 127, 122, 24, 193, 204,
      202, 37, 136, 187, 192, 58, 62, 145, 110, 225,
      184, 196, 80, 216, 105, 130, 142, 220, 169, 199,
      46, 67, 82, 166, 177, 198, 231, 189, 150, 143,
      247, 164, 244, 249, 139, 74, 15, 132, 133, 124,
      104, 154, 42, 3, 141, 98, 206, 134, 35, 214,
      212, 228, 10, 16, 224, 109, 215, 88, 20, 252,
      156, 254, 113, 64, 96, 211, 181, 116, 152, 149,
      12, 26, 59, 17, 144, 107, 235, 205, 183, 160,
      103, 118, 85, 238, 255, 102, 217, 226, 208, 22,
      73, 178, 41, 180, 138, 87, 195, 23, 92, 47,
      84, 171, 14, 161, 89, 182, 106, 78, 72, 48,
      194, 131, 170, 1, 250, 163
    )

    // Each chunk holds length-prefixed entries, masked with the chunk's key.
    private val encodedStrings: Array<String?> = run {
      // Seventeen slots, filled in order across both chunks by count.
      val strings = arrayOfNulls<String>(17)
      var count = 0
      // Each triple is chunk data, the length of its first entry, and the chunk key.
      for ((data, firstLength, key) in listOf(Triple("", 13, 8), Triple("", 54, 97))) {
        var start = 0
        var length = firstLength
        while (true) {
          val chars = data.substring(start, start + length).toCharArray()
          for (i in chars.indices) {
            // Each character is xored with the chunk key xored with its position's mask.
            chars[i] = (chars[i].code xor (key xor STRING_MASKS[i % 7])).toChar()
          }
          // Interned so equal entries share one instance.
          strings[count++] = String(chars).intern()
          start += length
          // Stops once the cursor reaches the chunk end; otherwise the next character's code is
          // the following entry's length, and start++ skips that prefix.
          if (start >= data.length) break
          length = data[start].code
          start++
        }
      }
      strings
    }

    /**
     * Parallel to encodedStrings; a slot stays null until decodeString first fills it.
     */
    private val decodedStrings = arrayOfNulls<String>(17)

    // Decodes a table entry on first use and caches the result.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..16 or the array access
      // throws.
      val slot = (index xor key xor 0x5901) and 0xffff
      decodedStrings[slot]?.let { return it }
      // A null table entry fails here with a NullPointerException.
      val chars = encodedStrings[slot]!!.toCharArray()
      // Read before any character is decoded, so the encoded first character selects the shift.
      val shift = KEY_SHIFTS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Two running keys: the low byte of seed xor key for even positions, the second byte for odd
      // ones, each less the shift and wrapped into 0..255; a byte of 10 with shift 36 gives -26,
      // then 230.
      var even = (mixed and 0xff) - shift
      if (even < 0) {
        even += 256
      }
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) {
        odd += 256
      }
      // After each character its running key is rotated right by 3 within a byte and xored with
      // the decoded character, so each output depends on all earlier characters of the same
      // parity; a key of 1 becomes 32 before the xor.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor even).toChar()
          even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so later calls with the same slot return this instance without
      // decoding.
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}

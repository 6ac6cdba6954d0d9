/*
 * Performs one connection attempt against an endpoint and reports the outcome to a shared
 * TransportHub. run creates a lifetime nested under the parent and obtains a session. It tags the
 * session with the attempt number, attaches it to the hub and waits for it. Only a session that
 * passes all of these steps is offered to the shared future. Each failing path (a null session, a
 * failed wait, a future already completed, or a thrown error) ends in
 * TransportHub.onCreatorTerminated with the same arguments. The companion turns numeric ids into
 * log texts, decoding each text once and caching it.
 */
package com.intellij.platform.split.connection.client.session

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.property.ConnectionLogger
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs a single connection attempt: connects the session, delegates to [TransportHub.attachTransport] and
 * [TransportHub.waitForTransport], then completes [sessionFuture] on success or hands off to
 * [TransportHub.onCreatorTerminated] on failure.
 */
internal class ConnectSessionJob(
  private val parentLifetime: LifetimeDefinition,
  private val endpoint: Endpoint,
  private val logPrefix: String,
  private val attempt: Int,
  private val hub: TransportHub,
  private val sessionFuture: CompletableFuture<TransportInfo>,
  private val pendingCount: AtomicInteger,
  private val target: String,
) {
  /**
   * Set at the start of run and handed to both acceptOrConnect and onCreatorTerminated, so the
   * session and any cleanup share this child lifetime of parentLifetime.
   */
  private var nestedLifetime: LifetimeDefinition? = null
  private var session: TransportInfo? = null

  /**
   * Makes exactly one call to onCreatorTerminated on each failure path and none on success, so a
   * caller can count outcomes through pendingCount and sessionFuture.
   */
  suspend fun run(scope: CoroutineScope) {
    ConnectionLogger.logger().debug { logPrefix + decodeString(1360297335, -1360297271, STRING_KEY.toInt()) }

    nestedLifetime = parentLifetime.createNested()
    // Copied to a local so the non-null value can be captured by the lambdas and calls below
    // without re-reading the mutable field.
    val nestedLifetime = nestedLifetime!!

    // a missing session ends with its own closing message instead of the common one
    var sessionMissing = false
    try {
      try {
        ConnectionLogger.logger().debug { logPrefix + decodeString(1360297334, 1360290090, STRING_KEY.toInt()) + endpoint.name }
        session = endpoint.acceptOrConnect(nestedLifetime)
        val createdSession = session
        ConnectionLogger.logger().info(logPrefix + decodeString(1360297333, -1360283944, STRING_KEY.toInt()) + createdSession?.name)

        // A null from acceptOrConnect counts as a failed attempt rather than an error, so it is
        // handed off without throwing.
        if (createdSession == null) {
          ConnectionLogger.logger().debug { logPrefix + decodeString(1360297332, 1360286656, STRING_KEY.toInt()) }
          TransportHub.onCreatorTerminated(pendingCount, hub, sessionFuture, target, attempt, logPrefix, endpoint, nestedLifetime)
          sessionMissing = true
          return
        }

        // The attempt number is set before attachTransport, so the hub sees it from the moment the
        // session is attached.
        createdSession.setAttempt(attempt)
        hub.attachTransport(logPrefix, createdSession)

        // A false result is treated like a null session: the attempt is given up, and the session
        // is not offered to sessionFuture.
        val connectSuccess = hub.waitForTransport(logPrefix, createdSession)
        if (!connectSuccess) {
          ConnectionLogger.logger().info(logPrefix + decodeString(1360297330, 1360286994, STRING_KEY.toInt()) + createdSession.name +
                               decodeString(1360297329, 1360287687, STRING_KEY.toInt()))
          TransportHub.onCreatorTerminated(pendingCount, hub, sessionFuture, target, attempt, logPrefix, endpoint, nestedLifetime)
          return
        }
        ConnectionLogger.logger().info(logPrefix + decodeString(1360297343, -1360292083, STRING_KEY.toInt()) + createdSession.name +
                             decodeString(1360297342, 1360294620, STRING_KEY.toInt()))

        // CompletableFuture.complete returns false when the future already holds a value or was
        // cancelled, and then this session is not the one callers receive.
        val completed = sessionFuture.complete(createdSession)
        ConnectionLogger.logger().debug {
          logPrefix + decodeString(1360297341, 1360283676, STRING_KEY.toInt()) + createdSession.name +
          decodeString(1360297340, 1360281526, STRING_KEY.toInt()) + completed
        }
        if (!completed) {
          ConnectionLogger.logger().warn(logPrefix + decodeString(1360297339, 1360283233, STRING_KEY.toInt()) + createdSession.name +
                               decodeString(1360297338, 1360279018, STRING_KEY.toInt()))
          // The unused session's handle is closed before the hand-off, so a session that nobody
          // will receive does not stay open.
          createdSession.handle.close()
          TransportHub.onCreatorTerminated(pendingCount, hub, sessionFuture, target, attempt, logPrefix, endpoint, nestedLifetime)
          return
        }

        ConnectionLogger.logger().info(logPrefix + decodeString(1360297337, -1360275934, STRING_KEY.toInt()) + createdSession.name)
      }
      catch (e: Throwable) {
        ConnectionLogger.logger().debug(logPrefix + decodeString(1360297336, -1360290139, STRING_KEY.toInt()) + endpoint.name +
                              decodeString(1360297319, 1360276886, STRING_KEY.toInt()) + e.message, e)
        TransportHub.onCreatorTerminated(pendingCount, hub, sessionFuture, target, attempt, logPrefix, endpoint, nestedLifetime)
      }
    }
    finally {
      // Runs on every exit, including the early returns, so each attempt logs exactly one closing
      // message.
      if (sessionMissing) {
        ConnectionLogger.logger().debug { logPrefix + decodeString(1360297331, -1360275104, STRING_KEY.toInt()) }
      }
      else {
        ConnectionLogger.logger().debug { logPrefix + decodeString(1360297328, 1360267991, STRING_KEY.toInt()) }
      }
    }
  }

  companion object {
    /**
     * Only the low 32 bits reach decodeString, through toInt().
     */
    private const val STRING_KEY = 27769898248037L

    /**
     * Cycled by character position modulo 7 in decodeChunk, so position 7 reuses the mask of
     * position 0.
     */
    private val CHUNK_MASKS = intArrayOf(103, 92, 78, 29, 32, 88, 124)

    /**
     * Has one entry for each byte value, indexed by the low 8 bits of an encoded text's first
     * character.
     */
    private val SEED_TABLE = intArrayOf(
      138, 74, 135, 82, 98, 168, 223, 201, 106, 146, 216, 209, 225, 67, 192, 49,
      81, 221, 12, 20, 195, 207, 236, 240, 188, 71, 183, 191, 63, 13, 88, 36,
      228, 189, 9, 53, 250, 165, 156, 217, 15, 100, 177, 162, 113, 184, 227, 140,
      3, 137, 10, 160, 120, 157, 75, 0, 6, 241, 96, 145, 194, 202, 186, 104,
      166, 51, 47, 226, 19, 193, 116, 122, 197, 66, 52, 44, 102, 182, 242, 206,
      210, 173, 204, 85, 70, 238, 239, 150, 42, 34, 23, 16, 41, 32, 231, 233,
      237, 22, 247, 203, 14, 200, 179, 77, 255, 121, 54, 243, 43, 125, 176, 79,
      190, 91, 46, 56, 68, 232, 38, 4, 111, 251, 76, 134, 154, 94, 245, 25,
      129, 181, 86, 60, 126, 133, 219, 117, 18, 244, 109, 33, 163, 92, 114, 89,
      198, 235, 90, 180, 208, 26, 185, 155, 230, 99, 35, 178, 105, 211, 45, 144,
      151, 8, 142, 107, 112, 110, 95, 127, 118, 199, 149, 148, 171, 29, 153, 124,
      37, 249, 130, 50, 123, 64, 187, 119, 24, 132, 2, 55, 246, 72, 128, 218,
      222, 220, 169, 161, 58, 40, 30, 78, 87, 152, 229, 159, 62, 17, 136, 115,
      143, 83, 248, 205, 57, 93, 73, 167, 131, 101, 224, 31, 84, 103, 27, 5,
      97, 39, 69, 212, 1, 61, 158, 234, 172, 21, 175, 48, 108, 139, 215, 170,
      213, 28, 214, 80, 174, 196, 254, 7, 164, 147, 11, 59, 252, 253, 141, 65,
    )

    // Encoded log texts, unpacked from two length-prefixed chunk sequences
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(18).also {
      val count = unpack(it, 0, "", 21, 57)
      // Starts at the slot count returned by the first call, so the second sequence fills the
      // array slots that follow.
      unpack(it, count, "", 25, 18)
    }
    /**
     * Same size as encodedStrings; a slot is filled the first time its id is requested.
     */
    private val decodedStrings = arrayOfNulls<String>(18)

    /**
     * Reads a first chunk of firstLength characters, then repeatedly takes the character after a
     * chunk as the next chunk's length, skipping over it. It returns the next free slot.
     */
    private fun unpack(target: Array<String?>, start: Int, data: String, firstLength: Int, key: Int): Int {
      var count = start
      var chunkLength = firstLength
      var offset = -1
      while (true) {
        offset++
        target[count++] = decodeChunk(data.substring(offset, offset + chunkLength), key)
        offset += chunkLength
        if (offset >= data.length) return count
        chunkLength = data[offset].code
      }
    }

    private fun decodeChunk(chunk: String, key: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
        index++
      }
      while (index < chars.size)
      return String(chars).intern()
    }

    // Decodes the log text selected by id and key once and caches it
    private fun decodeString(id: Int, salt: Int, key: Int): String {
      // Both the id and the key are folded into a 16-bit slot number, so different ids select
      // different cached texts.
      val index = (id xor key xor 0xffffda12.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The first encoded character chooses a shift from SEED_TABLE, which is subtracted from both
      // byte keys below.
      val shift = SEED_TABLE[chars[0].code and 0xff]
      val mixed = salt xor key
      // The low byte of salt xor key seeds even positions, and the next byte seeds odd positions.
      // Negative results wrap into 0..255, for example 10 minus 30 gives 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and mixes in the just-decoded character. For example,
          // key 16 becomes 2 xor the character, so each output depends on earlier ones.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Cached so that later calls with the same id skip decoding.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}

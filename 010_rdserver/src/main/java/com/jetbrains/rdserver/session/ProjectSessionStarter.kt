/*
 * Starts one client's remote project session as a fixed sequence of stages inside a telemetry
 * span. First the client session is set up on the EDT under the app session's client id. Then
 * message delivery and solution setup run, then services are preloaded, and finally the session is
 * finalized back on the EDT. The span gets an event between stages, is marked as an error on any
 * non-cancellation failure, and is ended in every case. Span and event names come from a private
 * companion that unpacks a string table once and decodes and caches each entry on first use.
 */
package com.jetbrains.rdserver.session

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import io.opentelemetry.api.trace.StatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds what a single start needs; the listener, lifetime and project session are passed straight
 * through to the setup and finalize steps.
 */
internal class ProjectSessionStarter(
  private val appSession: RemoteAppSessionImpl,
  private val listenerManager: PerClientProtocolExtListenerManager,
  private val projectSession: RemoteProjectSessionImpl,
  private val solution: Solution,
  private val clientListener: RemoteClientSessionListener,
  private val lifetime: LifetimeDefinition
) {
  /**
   * Each stage suspends until done before the next begins, so finalization runs only after
   * services preloading has been called; any exception reaches the caller after the span status is
   * updated.
   */
  suspend fun start(coroutineScope: CoroutineScope) {
    val tracer = TelemetryManager.getTracer(RDCT)
    val span = tracer.spanBuilder(decodeString(-841005816, -841005808, STRING_KEY.toInt())).startSpan()
    try {
      // The span is current for all stages; use closes that scope before finally ends the span.
      span.makeCurrent().use {
        // ModalityState.any lets this EDT block run even while a modal dialog is open, and the
        // client id element attributes the work to this client.
        withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
          clientSessionSetup(clientListener, lifetime, projectSession)
        }
        span.addEvent(decodeString(-841005812, -840996762, STRING_KEY.toInt()))
        // Delivery starts only after client session setup has finished.
        listenerManager.startDeliveringMessages(projectSession, solution)
        // Unlike the surrounding EDT steps, this one carries no client id context element.
        withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) { solutionSetup(solution) }
        span.addEvent(decodeString(-841005810, 841011358, STRING_KEY.toInt()))
        // Runs outside the EDT and receives the caller's scope rather than this coroutine's
        // context.
        projectSession.preloadServices(coroutineScope)
        withContext(Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
          finalizeSession(clientListener, lifetime, projectSession, solution)
        }
      }
    } catch (e: CancellationException) {
      // cancellation ends the span without marking it as failed
      throw e
    } catch (t: Throwable) {
      // Only non-cancellation failures get here; the status is set before the rethrow.
      span.setStatus(StatusCode.ERROR)
      throw t
    } finally {
      span.end()
    }
  }

  private companion object {
    /**
     * Truncated with toInt and mixed into both the slot and the seed inside decodeString.
     */
    private const val STRING_KEY = 19972438947913L

    // per-position XOR masks used when unpacking the encoded string table
    private val UNPACK_MASKS = intArrayOf(104, 53, 126, 96, 46, 90, 69)

    // initial shift for each possible first character of an encoded string
    private val DECODE_SHIFTS = intArrayOf(
      115, 51, 12, 219, 40, 64, 54, 199, 206, 109, 174, 111, 86, 120, 107, 127,
      125, 157, 166, 58, 76, 75, 80, 153, 200, 239, 68, 20, 243, 124, 52, 176,
      249, 66, 102, 161, 159, 188, 250, 134, 189, 195, 84, 23, 247, 139, 137, 9,
      143, 18, 232, 226, 85, 21, 110, 87, 81, 212, 104, 48, 203, 208, 45, 196,
      73, 33, 246, 100, 56, 186, 240, 108, 216, 118, 49, 62, 83, 218, 214, 1,
      50, 204, 74, 63, 96, 122, 101, 132, 43, 233, 151, 138, 245, 71, 168, 28,
      170, 152, 55, 97, 131, 154, 191, 128, 225, 59, 182, 144, 112, 147, 113, 119,
      165, 4, 116, 82, 230, 10, 24, 61, 146, 222, 192, 141, 47, 155, 53, 95,
      106, 179, 79, 187, 210, 89, 251, 135, 145, 8, 215, 2, 242, 169, 241, 41,
      202, 60, 148, 130, 99, 98, 181, 70, 34, 237, 162, 35, 121, 238, 92, 227,
      65, 3, 140, 31, 136, 171, 129, 255, 185, 209, 217, 72, 69, 19, 224, 228,
      198, 123, 117, 163, 103, 178, 254, 207, 193, 14, 164, 201, 197, 67, 93, 167,
      44, 156, 57, 211, 235, 180, 30, 90, 13, 32, 27, 39, 252, 38, 36, 221,
      160, 244, 15, 149, 190, 236, 78, 229, 7, 126, 11, 105, 77, 158, 88, 231,
      175, 91, 94, 22, 0, 25, 37, 150, 223, 253, 26, 29, 173, 17, 133, 177,
      5, 46, 172, 184, 42, 194, 213, 114, 183, 220, 205, 6, 234, 248, 16, 142
    )

    /**
     * Filled at companion initialization; the second unpack continues at the slot index the first
     * one returned.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(8).also { table ->
      val next = unpackStrings("", '\u001f'.code, 98, table, 0)
      unpackStrings("", '%'.code, 66, table, next)
    }

    /**
     * Parallel to encodedStrings; a slot is decoded at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(8)

    // Splits length-prefixed chunks out of the packed data and stores them into the table
    private fun unpackStrings(data: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      var index = start
      var length = firstLength
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        var i = 0
        do {
          // Masks cycle every 7 positions, so char 8 uses the mask at index 1.
          chars[i] = (chars[i].code xor (key xor UNPACK_MASKS[i % 7])).toChar()
          i++
        } while (i < chars.size)
        table[index++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return index
        length = data[pos].code
      }
    }

    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits select the slot.
      val slot = (id xor key xor 0xffffbd41.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded char picks the starting shift.
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Even and odd positions use separate running keys taken from the low and second bytes of
        // seed xor key, minus the shift, wrapped into 0..255: byte 10 with shift 30 gives -20,
        // then 236.
        var even = (mixed and 0xff) - shift
        if (even < 0) even += 256
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) odd += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            // The key rotates right by 3 within 8 bits and mixes in the decoded char, so each char
            // depends on earlier ones of the same parity.
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Later calls for this slot return the cached string without decoding.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}

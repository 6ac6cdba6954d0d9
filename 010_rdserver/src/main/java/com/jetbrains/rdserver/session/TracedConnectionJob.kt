/*
 * Runs one connection attempt inside an OpenTelemetry span: the connection source is asked to
 * establish a connection within a configured timeout, and the result goes to the handler or, on
 * timeout, a warning is logged. A short marker span is started and ended before the main span.
 * Span names and log text come from decodeString, which reads strings that the companion's init
 * prepares once and caches each one after first use. Cancellation is rethrown untouched, other
 * failures mark the span as an error, and the span is ended on every path.
 */
package com.jetbrains.rdserver.session

import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.property.ConnectionLogger
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

private class TracedConnectionJob(
  private val lifetime: Lifetime,
  private val transport: TransportType,
  private val address: String,
  private val handler: ConnectionHandler,
  private val encrypted: Boolean,
  private val options: com.intellij.platform.split.connection.b.b.a.ConnectionSource,
) {
  suspend fun run() {
    val tracer = TelemetryManager.getTracer(RDCT)
    val spanName = decodeString(-1448514441, -1448518320, -1448518440)
    // Starts a span named spanName plus a suffix and ends it at once, so it only records that an
    // attempt began.
    tracer.spanBuilder(spanName + decodeString(-1448514442, 1448525922, -1448518440)).startSpan().end()

    tracer.spanBuilder(spanName).startSpan().run {
      try {
        // Making the span current lets spans started inside the block become its children; use
        // closes the scope before end runs.
        makeCurrent().use {
          // Only establish gets this nested lifetime; the handler below receives the outer
          // lifetime.
          val operationLifetime = lifetime.createNested()
          // withTimeoutOrNull cancels the establish call and yields null once the timeout elapses.
          val connectionInfo = withTimeoutOrNull(com.intellij.platform.split.connection.v.H.f.ConnectTimeoutSetting.getInstance().connectTimeoutMillis()) {
            options.establish(operationLifetime)
          }
          // On null, nothing is handed to the handler; only the warning with transport and address
          // is logged.
          if (connectionInfo == null) {
            ConnectionLogger.logger().warn(decodeString(-1448514445, -1448521482, -1448518440) + transport + decodeString(-1448514446, 1448519815, -1448518440) + address + decodeString(-1448514447, -1448528662, -1448518440))
          } else {
            handler.handleConnection(lifetime, connectionInfo, EdtScheduler, encrypted)
          }
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        setStatus(StatusCode.ERROR)
        throw e
      } finally {
        // The finally block ends the span after success, timeout, cancellation or failure alike.
        end()
      }
    }
  }

  companion object {
    /**
     * Both arrays have eight slots, so init may fill at most eight entries and decodeString
     * indexes must stay below eight.
     */
    private val encodedStrings = arrayOfNulls<String>(8)
    private val decodedStrings = arrayOfNulls<String>(8)
    /**
     * Entries are picked cyclically by character index modulo 7 and combined with the segment
     * mask.
     */
    private val maskKeys = intArrayOf(10, 92, 22, 106, 90, 10, 8)
    private val table =
      intArrayOf(155, 136, 113, 174, 253, 27, 26, 110, 44, 170, 13, 157, 107, 61, 45, 171, 42, 23, 198, 167, 133, 126, 121, 177, 241, 179, 230, 41, 1, 208, 80, 233, 114, 191, 178, 149, 59, 141, 3, 203, 33, 91, 205, 127, 207, 58, 65, 153, 226, 6, 7, 231, 249, 82, 119, 22, 218, 88, 202, 182, 247, 76, 240, 87, 130, 228, 46, 142, 221, 97, 192, 125, 162, 16, 172, 66, 28, 196, 200, 252, 84, 189, 156, 186, 159, 69, 132, 30, 176, 78, 32, 248, 25, 100, 146, 212, 77, 243, 24, 209, 104, 64, 161, 234, 219, 135, 225, 11, 117, 131, 222, 213, 55, 148, 14, 216, 47, 210, 92, 181, 239, 188, 236, 183, 70, 129, 8, 108, 85, 54, 254, 255, 60, 251, 95, 122, 2, 201, 35, 109, 175, 71, 34, 140, 163, 193, 96, 124, 180, 18, 184, 244, 229, 250, 9, 17, 242, 168, 238, 72, 21, 50, 169, 73, 15, 144, 194, 93, 81, 118, 223, 12, 36, 187, 90, 164, 105, 40, 147, 10, 94, 158, 37, 214, 197, 154, 0, 211, 145, 49, 195, 74, 206, 5, 150, 151, 48, 120, 215, 123, 75, 43, 89, 51, 204, 190, 103, 19, 53, 115, 232, 39, 99, 29, 67, 79, 98, 217, 220, 199, 128, 173, 237, 152, 111, 116, 102, 227, 137, 166, 245, 160, 38, 83, 235, 63, 56, 185, 106, 52, 139, 20, 57, 4, 165, 143, 62, 112, 86, 138, 31, 246, 224, 68, 134)

    // Splits two length-prefixed data segments into chunks and unmasks each chunk into encodedStrings.
    init {
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = 33
      var position = -1
      var mask = 40
      var secondSegment = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (mask xor maskKeys[index % 7])).toChar()
          index++
        } while (index < chars.size)
        encodedStrings[count++] = chars.concatToString().intern()
        position += chunkLength
        if (position < length) {
          chunkLength = data[position].code
        } else if (!secondSegment) {
          data = ""
          length = data.length
          chunkLength = 20
          position = -1
          mask = 57
          secondSegment = true
        } else {
          break
        }
      }
    }

    // Decodes the selected entry of encodedStrings once and caches the result.
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // Any arguments whose xor with 0x30af gives a low 16 bits of eight or more fail with an
      // index error.
      val index = (id xor key xor 0x30af) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first stored char selects the shift from table, and 101 is used when
        // that byte falls outside the table.
        val first = chars[0].code and 0xff
        val shift = if (first < table.size)
          table[first]
        else
          101
        val mixed = seed xor key
        // Example: mixed 0x1234 and shift 0x20 give evenMask 0x34-0x20 = 20, while oddMask
        // 0x12-0x20 = -14 wraps to 242.
        var evenMask = (mixed and 0xff) - shift
        if (evenMask < 0) {
          evenMask += 256
        }
        var oddMask = ((mixed and 0xffff) ushr 8) - shift
        if (oddMask < 0) {
          oddMask += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenMask).toChar()
            // The mask is rotated right by three bits within a byte and mixed with the char just
            // produced, so each char depends on earlier chars of the same parity.
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[position].code) and 0xff
          }
        }
        // The result is cached, so later calls with the same index skip the loop.
        decodedStrings[index] = chars.concatToString().intern()
      }
      return decodedStrings[index]!!
    }
  }
}

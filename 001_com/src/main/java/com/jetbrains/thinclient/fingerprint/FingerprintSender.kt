/*
 * Starts a connection handler that keeps tracing spans open while it watches connection settings
 * on the UI thread and writes a session fingerprint for the server URI. connect stores the URI and
 * launches updateUserNameAndConnect in the provider's shared scope; that saves the user name and
 * enters the retry loop in traceConnection. Recoverable failures and other errors that are not
 * cancellation are logged and the loop starts over, while unrecoverable errors and cancellation
 * propagate. Titles, span names and log texts come from decodeString, which decodes entries from
 * the companion's tables on first use and caches them.
 */
package com.jetbrains.thinclient.fingerprint

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.client.ThinClientCoroutineScopeProvider
import com.intellij.platform.split.connection.client.errors.RecoverableConnectionException
import com.intellij.platform.split.connection.client.errors.UnrecoverableConnectionException
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.session.ClientVersionProvider
import com.jetbrains.thinclient.session.ConnectionSettings
import io.opentelemetry.api.trace.StatusCode
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FingerprintSender(private val userName: String, private val serverUri: URI) : ConnectionHandler {
  override val title: String = decodeString(-1333375110 - 34780, 1333375110 + 32464, 120528333826291L.toInt())

  /**
   * Returns right after launching; the work runs in the provider's scope rather than the caller's,
   * so it continues after this call. The server URI is set before the launch, so it is in place
   * when the loop starts.
   */
  override suspend fun connect() {
    ThinClientCoroutineScopeProvider.getInstance().setServerUri(serverUri)
    ThinClientCoroutineScopeProvider.getInstance().getScope().launch {
      updateUserNameAndConnect(ThinClientCoroutineScopeProvider.getInstance().getConnectionInfoFlow(), userName)
    }
  }

  /**
   * Returns Nothing, so it can only end by throwing; coroutineScope keeps any child work tied to
   * this call.
   */
  suspend fun updateUserNameAndConnect(connectionInfoFlow: StateFlow<ConnectionSettings>, username: String): Nothing {
    LocalUserSettings.setUserName(username)
    coroutineScope {
      traceConnection(connectionInfoFlow)
    }
  }

  private suspend fun traceConnection(connectionInfoFlow: StateFlow<ConnectionSettings>): Nothing {
    val stringKey = 139125425576242L.toInt()
    // Marks the provider active before the first attempt; isResumed reads this flag, and nothing
    // in this method resets it on exit.
    ThinClientCoroutineScopeProvider.getInstance().setActive(true)
    // Retries after recoverable failures; stops only on cancellation or an unrecoverable error
    while (true) {
      // Throws CancellationException once the scope is cancelled, so the loop stops instead of
      // opening another span and retrying.
      coroutineContext.ensureActive()
      try {
        val tracer = TelemetryManager.getTracer(RDCT)
        val spanName = decodeString(-1450027410 - 8213, -1450027410 - -7557, stringKey)
        // A second span, whose name is the main name plus a suffix, is started and ended at once,
        // marking each attempt before the main span opens.
        tracer.spanBuilder(spanName + decodeString(-1450027410 - 8214, 1450027410 - 7816, stringKey)).startSpan().end()

        val span = tracer.spanBuilder(spanName).startSpan()
        // Cancellation is rethrown without marking the span, any other throwable sets ERROR first,
        // and finally ends the span on every path, so each attempt ends its main span once.
        try {
          span.makeCurrent().use {
            processConnectionOnEdt(connectionInfoFlow)
          }
        }
        catch (e: CancellationException) {
          throw e
        }
        catch (e: Throwable) {
          span.setStatus(StatusCode.ERROR)
          throw e
        }
        finally {
          span.end()
        }
      }
      catch (e: UnrecoverableConnectionException) {
        LOG.info(decodeString(-1450027410 - 8217, 1450027410 + 9576, stringKey) + e.message +
                 decodeString(-1450027410 - 8218, 1450027410 + 9341, stringKey))
        // Rethrowing leaves the loop and ends the launched coroutine.
        throw e
      }
      catch (e: RecoverableConnectionException) {
        // Only logged; control falls out of the try and the loop retries at once, with no delay
        // between attempts.
        LOG.info(decodeString(-1450027410 - 8215, -1450027410 - -1036, stringKey) + e.message +
                 decodeString(-1450027410 - 8216, -1450027410 - -10208, stringKey))
      }
      catch (e: CancellationException) {
        LOG.info(decodeString(-1450027410 - 8221, -1450027410 - 19488, stringKey))
        // Logged, then rethrown, so a cancelled connection is not retried.
        throw e
      }
      catch (e: Throwable) {
        // Any other failure is logged at error level and the loop tries again.
        LOG.error(decodeString(-1450027410 - 8222, 1450027410 + 391, stringKey), e)
      }
    }
  }

  /**
   * Collecting a StateFlow never completes normally, hence Nothing. It runs on the EDT, so
   * writeFingerprint runs on the UI thread. The emitted settings are ignored, and each value
   * received writes a fingerprint for the constructor's serverUri.
   */
  private suspend fun processConnectionOnEdt(connectionInfoFlow: StateFlow<ConnectionSettings>): Nothing {
    withContext(Dispatchers.EDT) {
      connectionInfoFlow.collect {
        writeFingerprint(serverUri)
      }
    }
  }

  private fun writeFingerprint(uri: URI) {
    // If the version lookup throws, a fixed decoded string is used, so the fingerprint is still
    // written.
    val clientVersion = runCatching { ClientVersionProvider.getVersion() }
      .getOrElse { decodeString(-650238270 - 29131, 650238270 + 33029, 137292274310039L.toInt()) }
    val fingerprint = ClientFingerprint.from(uri, clientVersion)
    FingerprintJsonManager().writeSessionFingerprint(fingerprint)
  }

  companion object {
    /** Whether a fingerprint connection has been started and is active. */
    val isResumed: Boolean get() = ThinClientCoroutineScopeProvider.getInstance().isActive

    private val CHUNK_MASK = intArrayOf(48, 39, 41, 106, 83, 115, 51)

    private val KEY_TABLE = intArrayOf(
      125, 66, 215, 124, 189, 6, 178, 20, 9, 110, 144, 159, 12, 230, 37, 46,
      75, 104, 217, 165, 168, 24, 83, 182, 128, 10, 51, 14, 233, 55, 72, 45,
      79, 240, 80, 140, 170, 41, 35, 234, 22, 103, 223, 166, 122, 254, 107, 173,
      29, 199, 186, 132, 76, 59, 131, 203, 134, 27, 100, 151, 180, 219, 92, 212,
      74, 26, 250, 119, 77, 218, 116, 200, 248, 198, 98, 30, 90, 253, 208, 136,
      109, 49, 54, 57, 147, 15, 87, 194, 224, 187, 162, 174, 118, 8, 156, 133,
      94, 206, 120, 181, 7, 191, 205, 114, 56, 229, 235, 86, 5, 152, 101, 106,
      175, 60, 169, 65, 246, 1, 154, 62, 91, 150, 185, 2, 17, 247, 105, 32,
      192, 33, 167, 4, 23, 95, 84, 108, 102, 64, 67, 58, 34, 209, 31, 211,
      184, 249, 13, 172, 69, 213, 239, 63, 113, 221, 143, 11, 52, 241, 93, 85,
      139, 135, 214, 202, 236, 130, 163, 193, 155, 117, 237, 99, 255, 25, 251, 197,
      146, 252, 141, 145, 61, 97, 207, 190, 81, 115, 149, 0, 238, 126, 204, 78,
      160, 183, 245, 137, 123, 225, 222, 112, 121, 244, 111, 68, 232, 40, 39, 50,
      47, 148, 16, 89, 21, 70, 195, 201, 158, 177, 142, 38, 228, 188, 179, 226,
      53, 3, 171, 210, 216, 71, 164, 176, 18, 138, 19, 243, 43, 231, 220, 36,
      28, 48, 127, 227, 96, 129, 153, 161, 88, 44, 157, 73, 196, 82, 242, 42
    )

    /**
     * Built once when the companion initializes; decodedStrings caches results by the same index,
     * and both hold 17 slots.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(17)

    private val LOG = logger<Companion>()

    // Each packed block holds length-prefixed chunks masked with the block's own key
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(17)
      var count = 0
      for ((packed, firstLength, blockKey) in listOf(Triple("", 8, 15), Triple("", 9, 6))) {
        var chunkLength = firstLength
        var position = -1
        while (true) {
          position++
          val chars = packed.substring(position, position + chunkLength).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (blockKey xor CHUNK_MASK[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= packed.length) break
          chunkLength = packed[position].code
        }
      }
      return strings
    }

    /**
     * The index is the low 16 bits of selector XOR seed XOR 0x2f6f. Two running keys come from the
     * low and second bytes of keyBits XOR seed, each reduced by a KEY_TABLE entry chosen by the
     * first character's low byte.
     */
    private fun decodeString(selector: Int, keyBits: Int, seed: Int): String {
      val index = (selector xor seed xor 0x2f6f) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val offset = KEY_TABLE[chars[0].code and 0xff]
      val mixed = keyBits xor seed
      var evenKey = (mixed and 0xff) - offset
      // Keeps the key in 0..255; for example, a low byte of 10 and an offset of 30 give 10 - 30 +
      // 256 = 236.
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits, so 9 becomes 33, then XORed with the
          // decoded character; each character therefore depends on the earlier ones at the same
          // parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Later calls that resolve to the same index return this cached string without decoding
      // again.
      decodedStrings[index] = result
      return result
    }
  }
}

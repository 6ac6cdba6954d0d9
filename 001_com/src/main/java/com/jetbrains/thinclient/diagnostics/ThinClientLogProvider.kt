/*
 * Gathers extra log directories for the log uploader and splits them into this client's sessions
 * and all other sessions. A local log directory whose name fits a pattern is taken as one run, and
 * its parent is scanned for sibling run directories. While connected, the host's fingerprints are
 * fetched with a timeout and compared with each directory's sessions JSON. The pattern, the entry
 * names and the error message come from a string table built by `unpackChunks` when the class
 * loads. `decodeString` decodes each slot of that table lazily and caches it.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.session.ProjectModelLocator
import java.nio.file.Path
import kotlin.io.path.name
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("UnstableApiUsage")
class ThinClientLogProvider : LogProvider {
  companion object {
    /**
     * Seconds to wait for the host's fingerprints; on timeout `withTimeoutOrNull` yields null, so
     * no directory matches by fingerprint.
     */
    const val GET_FINGERPRINTS_TIMEOUT: kotlin.Int = 10
    private val LOG = com.intellij.openapi.diagnostic.logger<ThinClientLogProvider>()

    // Two packed blocks of length-prefixed chunks, unpacked once at class load
    private val encodedStrings: kotlin.Array<kotlin.String?> = kotlin.arrayOfNulls<kotlin.String>(5).also { table ->
      val next = unpackChunks("", 53, 29, table, 0)
      unpackChunks("", 5, 62, table, next)
    }

    /**
     * Slot i caches the decoded form of encodedStrings slot i and stays null until `decodeString`
     * first asks for it.
     */
    private val decodedStrings: kotlin.Array<kotlin.String?> = kotlin.arrayOfNulls<kotlin.String>(5)

    // Splits a packed block into chunks; after the first one each chunk is preceded by its length
    private fun unpackChunks(packed: kotlin.String, firstLength: kotlin.Int, seed: kotlin.Int,
                             out: kotlin.Array<kotlin.String?>, start: kotlin.Int): kotlin.Int {
      // Chars are XORed with seed xor chunkKeys[j % 7], so the key cycles every seven chars; with
      // seed 29, position 8 uses 29 xor 27 = 6.
      val chunkKeys = intArrayOf(111, 27, 45, 100, 102, 9, 53)
      var count = start
      // Starts at -1 because each pass increments first; later passes use that increment to step
      // over the length char.
      var pos = -1
      var length = firstLength
      while (true) {
        pos++
        val chars = packed.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (seed xor chunkKeys[j % 7])).toChar()
        }
        out[count++] = String(chars).intern()
        pos += length
        // Returns the next free slot, so the second call at class load fills the slots after the
        // first block's.
        if (pos >= packed.length) return count
        length = packed[pos].code
      }
    }

    // Lazily decodes one unpacked string, keyed by the slot selected from id and mask
    private fun decodeString(id: kotlin.Int, salt: kotlin.Int, mask: kotlin.Long): kotlin.String {
      val seed = mask.toInt()
      // The id is XORed with the mask's low 32 bits and the constant, then cut to 16 bits; the
      // result must be a filled slot of the five, or the lookup throws.
      val realIdx = (id xor seed xor 0xFFFF886D.toInt()) and 0xFFFF
      return if (decodedStrings[realIdx] != null) decodedStrings[realIdx]!!
      else {
        val symbols = encodedStrings[realIdx]!!.toCharArray()
        val swap_table = intArrayOf(
          42, 66, 114, 239, 188, 85, 134, 6, 215, 24, 255, 41, 151, 2, 10, 224,
          167, 201, 164, 196, 55, 169, 28, 238, 93, 81, 13, 20, 195, 61, 48, 18,
          23, 190, 246, 58, 79, 148, 122, 29, 209, 153, 67, 237, 141, 77, 235, 192,
          78, 206, 127, 46, 171, 36, 130, 244, 128, 212, 33, 75, 240, 210, 162, 88,
          72, 14, 49, 17, 187, 181, 253, 170, 50, 47, 231, 234, 146, 22, 132, 91,
          155, 157, 40, 54, 60, 100, 68, 92, 70, 105, 44, 140, 109, 144, 154, 121,
          115, 223, 211, 165, 213, 26, 16, 87, 63, 205, 9, 74, 106, 183, 180, 89,
          34, 149, 138, 191, 83, 247, 242, 25, 233, 35, 139, 110, 254, 117, 186, 230,
          179, 221, 236, 71, 3, 222, 7, 5, 11, 64, 142, 118, 194, 184, 185, 107,
          158, 176, 108, 252, 113, 136, 99, 174, 177, 147, 96, 53, 245, 97, 4, 116,
          249, 143, 198, 38, 1, 12, 152, 102, 204, 119, 56, 84, 57, 166, 82, 30,
          98, 90, 86, 203, 73, 248, 43, 208, 150, 193, 216, 133, 199, 123, 228, 15,
          65, 59, 31, 189, 175, 163, 241, 135, 95, 145, 125, 101, 104, 37, 62, 0,
          131, 250, 120, 160, 200, 202, 126, 178, 111, 218, 51, 182, 39, 232, 27, 229,
          112, 76, 172, 32, 227, 103, 21, 19, 214, 225, 45, 173, 80, 94, 220, 124,
          52, 69, 8, 137, 129, 243, 251, 226, 156, 159, 207, 168, 217, 197, 161, 219)
        // The low byte of the first encoded char is mapped through the table to a shift, which is
        // subtracted from both starting keys.
        val shift = swap_table[symbols[0].code and 0xff]
        val mixed = salt xor seed
        // The even key starts from the low byte of salt xor seed and the odd key from its second
        // byte, each wrapped into 0..255; for example, 10 - 20 gives -10, which wraps to 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256

        // Even and odd positions use separate keys. After each char, its key rotates right by 3
        // within 8 bits and is XORed with the decoded char, so each output depends on earlier
        // chars of the same parity.
        for (i in symbols.indices) {
          if (i % 2 == 0) {
            symbols[i] = (symbols[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor symbols[i].code) and 0xff
          } else {
            symbols[i] = (symbols[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor symbols[i].code) and 0xff
          }
        }

        val decode = String(symbols).intern()
        decodedStrings[realIdx] = decode
        decode
      }
    }
  }

  override fun getAdditionalLogFiles(project: Project?): List<LogProvider.LogsEntry> {
    // A null state means no connection, so the fingerprint lookup below is skipped.
    val connState = ThinClientConnectionState.currentState()
    val logsLocalLocationRegex = Regex(decodeString(384101841, -384074454, 15616117007804L))
    // A log dir matching the pattern is one run's directory; its parent holds all session directories
    val (runIdDirectory, sessionsDirectory) = PathManager.getLogDir().let { thisRunDir ->
      if (connState != null && !thisRunDir.name.matches(logsLocalLocationRegex)) null to thisRunDir
      else thisRunDir to thisRunDir.parent
    }

    return try {
      // Fingerprints are requested only with both a connection and a project. The request blocks
      // cancellably and gives null on timeout.
      val hostFps = if (connState == null || project == null) null
      else runBlockingCancellable {
        withTimeoutOrNull(GET_FINGERPRINTS_TIMEOUT.seconds) {
          ProjectModelLocator.getModel(project).codeWithMeDiagnosticsModel.getFingerprints.startSuspending(Unit)
        }
      }?.let { fingerprintsData ->
        fingerprintsData.fingerprints
      }

      val clientSessions = mutableListOf<Path>()
      val otherSessions = mutableListOf<Path>()

      // A null from listFiles, such as when the path is not a readable directory, yields one
      // unnamed entry holding the whole directory.
      val sessionDirs = sessionsDirectory.toFile().listFiles()
        ?: return listOf(LogProvider.LogsEntry("", listOf(sessionsDirectory)))

      sessionDirs.forEach {
        if (it.isDirectory && it.name.matches(logsLocalLocationRegex)) {
          val sessionsJson = it.resolve(FingerprintJsonManager.SESSIONS_JSON)
          // A directory without a sessions JSON gets an empty list, which can never match.
          val sessionsForThisClient: List<Fingerprint> = if (sessionsJson.exists()) {
            val fpToSessions = FingerprintJsonManager()
            val notEmptyFile = false
            fpToSessions.getFingerprints(sessionsJson.toPath(), notEmptyFile)
          } else {
            emptyList()
          }

          val matchedFp = hasMatchingFp(sessionsForThisClient, hostFps)
          // Without host fingerprints, the current run's own directory still counts as the
          // client's.
          val currentRunNoFpFound = (hostFps == null && it.name == runIdDirectory?.name)
          when {
            matchedFp || currentRunNoFpFound -> clientSessions.add(it.toPath())
            else -> otherSessions.add(it.toPath())
          }
        }
      }

      // The first entry holds the matched directories and the second holds the rest; either list
      // may be empty.
      val entries = listOf(
        LogProvider.LogsEntry(decodeString(384101843, -384079922, 15616117007804L), clientSessions),
        LogProvider.LogsEntry(decodeString(384101842, -384083660, 15616117007804L), otherSessions)
      )
      entries
    } catch (e: Exception) {
      // Any exception is logged, and no extra files are returned.
      LOG.error(decodeString(384101845, 384098329, 15616117007804L), e)
      emptyList()
    }
  }

  /**
   * Returns false for a null or empty host list or a null client list. Otherwise returns true if
   * any client fingerprint string appears among the host's.
   */
  private fun hasMatchingFp(clientFingerprints: List<Fingerprint>?, hostFingerprints: List<String>?): Boolean {
    return when {
      hostFingerprints.isNullOrEmpty() -> false
      else -> clientFingerprints?.any {
        hostFingerprints.contains(it.fingerprint)
      } ?: false
    }
  }
}

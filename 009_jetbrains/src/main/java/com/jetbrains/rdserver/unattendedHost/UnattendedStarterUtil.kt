/*
 * Starts this process as an unattended remote-development host. premain resolves a new-UI choice,
 * from a system property or else from whether a file exists in the config directory, overrides the
 * UI for this session when that choice differs from the current one, and turns unattended mode on.
 * start reads needsToStoreNewUiInStart, so it acts on that choice only if premain ran first. It
 * then sets system properties, parses the listen-address and port options, records the restart
 * arguments and initializes unattended mode inside a tracing span. Every literal text comes from
 * decryptString, which caches each entry it has decoded.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.rdserver.ports.FixedPort
import com.jetbrains.rdserver.ports.PortConfiguration
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl

import io.opentelemetry.api.trace.StatusCode

import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

/**
 * Shared process-wide state lives here: the two string tables and the flag that passes the new-UI
 * result from premain to start.
 */
object UnattendedStarterUtil {
  // Per-position masks applied while unpacking the string table
  private val UNPACK_MASKS = intArrayOf(77, 122, 66, 44, 80, 120, 84)

  // Offsets chosen by the first character of an encrypted entry
  private val DECRYPT_OFFSETS = intArrayOf(
    246, 255, 210, 153, 125, 228, 151, 26, 177, 219,
    55, 169, 247, 98, 182, 87, 224, 47, 235, 12,
    254, 99, 226, 52, 194, 176, 218, 180, 81, 241,
    68, 200, 90, 220, 178, 58, 136, 115, 172, 135,
    89, 146, 203, 140, 161, 71, 173, 158, 80, 95,
    50, 2, 159, 128, 64, 184, 171, 56, 63, 67,
    181, 189, 144, 0, 88, 57, 196, 94, 25, 93,
    232, 138, 73, 230, 104, 156, 231, 29, 120, 7,
    22, 16, 111, 33, 214, 204, 243, 252, 28, 122,
    86, 239, 114, 85, 102, 9, 59, 244, 165, 229,
    206, 112, 191, 145, 142, 223, 69, 249, 211, 217,
    213, 74, 37, 117, 240, 133, 70, 78, 3, 222,
    216, 193, 195, 227, 164, 238, 202, 209, 32, 248,
    129, 77, 27, 149, 17, 175, 10, 199, 30, 34,
    242, 212, 147, 101, 61, 160, 51, 187, 152, 65,
    121, 49, 11, 91, 157, 106, 168, 100, 15, 253,
    8, 36, 174, 48, 119, 113, 197, 75, 237, 225,
    150, 18, 251, 141, 201, 162, 186, 207, 154, 170,
    79, 46, 188, 234, 76, 236, 105, 53, 185, 116,
    82, 132, 233, 35, 123, 14, 62, 192, 97, 5,
    23, 21, 66, 131, 84, 215, 103, 143, 166, 148,
    6, 83, 126, 245, 72, 40, 167, 4, 19, 183,
    44, 43, 13, 221, 137, 250, 118, 54, 96, 1,
    92, 31, 42, 107, 60, 134, 110, 208, 124, 39,
    155, 109, 38, 45, 24, 190, 179, 139, 127, 205,
    198, 41, 108, 163, 130, 20
  )

  // Packed string table: each chunk after the first is preceded by its length
  private val encryptedStrings: Array<String?> = arrayOfNulls<String>(32).also { table ->
    val next = unpackStrings("", 25, 23, table, 0)
    unpackStrings("", 4, 38, table, next)
  }
  /**
   * Cache with the same indexing as encryptedStrings; a slot stays null until decryptString first
   * fills it.
   */
  private val decryptedStrings: Array<String?> = arrayOfNulls(32)

  /**
   * Set only by premain, and only when a new-UI override was applied.
   */
  internal var needsToStoreNewUiInStart = false
  private val logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  private fun setupInitialConfiguration() {
    // toInt keeps only the low 32 bits of the literal. decryptString mixes this seed into both the
    // index and the key, so the id/key pairs in this method work only with this seed.
    val seed = 65019999403373L.toInt()
    logger.info(decryptString(-1510497401, -1510497073, seed))
    if (UnattendedModeManagerImpl.shouldTrustAllProjects) {
      System.setProperty(
        decryptString(-1510497402, 1510502784, seed),
        decryptString(-1510497399, -1510488057, seed)
      )
    }
    System.setProperty(
      decryptString(-1510497400, -1510481714, seed),
      decryptString(-1510497397, 1510482094, seed)
    )
    System.setProperty(
      decryptString(-1510497398, -1510491596, seed),
      decryptString(-1510497395, 1510496524, seed)
    )
  }

  /**
   * Passing stopAtNonOption = true makes the parser stop at the first unrecognized token and
   * return it and everything after it in args. Only the two recognized options and their values
   * are dropped.
   */
  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    val options = buildCommonRemoteModeCliOptions()
    return DefaultParser().parse(options, args.toTypedArray(), true).args
  }

  internal fun premain() {
    val seed = 52119010284099L.toInt()
    var isNewUi = UnattendedModeManagerImpl.toBooleanWithNumerics(
      System.getProperty(decryptString(-417851160 - 3129, 417851160 - 18103, seed))
    )
    // A null result from the property goes to the file check in the else branch. If that file
    // exists, isNewUi stays null and nothing is overridden.
    if (isNewUi != null) {
      logger.info(
        decryptString(-417851160 - 3130, -417851160 + 21909, seed) + isNewUi +
        decryptString(-417851160 - 3131, 417851160 - 19845, seed)
      )
    }
    else {
      // Without an explicit value, fall back to true when the marker file is absent from the config directory
      val newUiProperties = PathManager.getConfigDir().resolve(decryptString(-417851160 - 3132, 417851160 - 8036, seed))
      if (!Files.exists(newUiProperties)) {
        logger.info(decryptString(-417851160 - 3134, -417851160 + 2339, seed))
        isNewUi = true
      }
    }

    // Example: the resolved value is true while ExperimentalUI.isNewUI() is false, so the override
    // is applied and start is told to act on it.
    if (isNewUi != null && isNewUi != ExperimentalUI.isNewUI()) {
      NewUiValue.overrideNewUiForOneRemDevSession(isNewUi)
      needsToStoreNewUiInStart = true
    }

    // Unattended mode is switched on whatever the UI outcome was.
    UnattendedModeManagerImpl.getInstance().setUnattendedMode(true)
  }

  internal suspend fun start(defaultPort: PortConfiguration, args: List<String>, overrideOptionSet: Options? = null) {
    val seed = 133825009735345L.toInt()
    // In a headless environment the icon manager is activated with null before any other setup
    // runs.
    if (application.isHeadlessEnvironment) IconManager.activate(null)
    setupInitialConfiguration()
    CustomInstallPathHelper.checkPath()
    if (needsToStoreNewUiInStart) {
      // ModalityState.any() lets this EDT block run even while a modal dialog is open.
      withContext(
        (Dispatchers.EDT + ModalityState.any().asContextElement())
      ) {
        UISettings.getInstance().incModificationCount()
      }
    }

    val parser = DefaultParser()
    val options = overrideOptionSet ?: buildCommonRemoteModeCliOptions()
    // With a caller-supplied option set, stopAtNonOption is false, so unknown options make parse
    // throw. With the default set, unknown tokens are tolerated.
    val cmd: CommandLine = parser.parse(options, args.toTypedArray(), overrideOptionSet == null)

    // toInt throws NumberFormatException for a value that is not a number. If the option is
    // absent, defaultPort is used.
    val port: PortConfiguration = cmd.getOptionValue('p')?.let { FixedPort(it.toInt()) } ?: defaultPort

    // getByName may resolve a host name through a lookup. If the option is absent, null is passed
    // on to initUnattendedMode.
    val host: InetAddress? = cmd.getOptionValue('l')?.let {
      InetAddress.getByName(it)
    }

    // Forward listen address and port (if configured) to restarted process
    val mainArgs = mutableListOf(decryptString(-1876267050 + 22647, 1876232057, seed))
    // Pairs are added only for options that were given. With both options present, the list holds
    // five entries: the fixed first entry, then a flag and a value for each option.
    cmd.getOptionValue('l')?.let {
      mainArgs.addAll(listOf(decryptString(-1876267050 + 22646, -1876267050 + 26813, seed), it))
    }
    cmd.getOptionValue('p')?.let {
      mainArgs.addAll(listOf(decryptString(-1876267050 + 22649, -1876267050 + 25893, seed), it))
    }
    Restarter.setMainAppArgs(mainArgs)

    val tracingSpan = TelemetryManager.getTracer(RDCT)
      .spanBuilder(decryptString(-1876267050 + 22648, -1876267050 + 8959, seed))
      .startSpan()
    // CancellationException is rethrown before the general catch, so coroutine cancellation does
    // not mark the span as ERROR. The finally block ends the span on every path.
    try {
      tracingSpan.makeCurrent().use {
        UnattendedModeManagerImpl.getInstance().initUnattendedMode(host, port)

        // If no link is available after initialization, !! throws. The general catch then marks
        // the span as ERROR and rethrows.
        val remoteDevDirectLink = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
        val text = decryptString(-1876267050 + 22645, -1876232207, seed) + remoteDevDirectLink
        // The link goes to standard output as well as to the log.
        println(text)
        logger.info(decryptString(-1876267050 + 22644, -1876267050 + 12475, seed) + remoteDevDirectLink)
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      tracingSpan.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      tracingSpan.end()
    }
  }

  /**
   * Builds two options, each taking one argument. start and stripRemoteDevArguments both rely on
   * this set.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val seed = 35247714925886L.toInt()
    val options = Options()
    options.addOption(
      Option.builder("").longOpt(decryptString(-1081678901, -1081685524, seed)).hasArg()
        .argName(decryptString(-1081678903, -1081687656, seed))
        .desc(decryptString(-1081678904, 1081696990, seed))
        .build()
    )
    options.addOption(
      Option.builder("").longOpt(decryptString(-1081678898, -1081695962, seed)).hasArg()
        .argName(decryptString(-1081678900, -1081694575, seed))
        .desc(decryptString(-1081678897, 1081703884, seed))
        .build()
    )
    return options
  }

  // Unpacks consecutive length-prefixed chunks into the table and returns the next free slot
  private fun unpackStrings(packed: String, firstLength: Int, key: Int, into: Array<String?>, startIndex: Int): Int {
    // position starts at -1 and is incremented at the top of the loop, so the first chunk begins
    // at 0. Each later chunk starts one past its length character.
    var index = startIndex
    var length = firstLength
    var position = -1
    while (true) {
      position++
      val chars = packed.substring(position, position + length).toCharArray()
      for (i in chars.indices) {
        // Each character is XORed with the key and with the mask at its position modulo 7. For
        // example, the eighth character reuses the first mask.
        chars[i] = (chars[i].code xor (key xor UNPACK_MASKS[i % 7])).toChar()
      }
      into[index++] = String(chars).intern()
      position += length
      if (position >= packed.length) return index
      // Example: with firstLength 25 the first chunk is chars 0–24, char 25 gives the next length,
      // and the next chunk starts at 26.
      length = packed[position].code
    }
  }

  // Decrypts a table entry once and caches the result
  private fun decryptString(id: Int, key: Int, seed: Int): String {
    // Only the low 16 bits are kept. For example, if id, seed and 0x1eec XOR to a value whose low
    // 16 bits are 3, slot 3 is used. Any result of 32 or more falls outside both tables.
    val index = (id xor seed xor 0x1eec) and 0xffff
    decryptedStrings[index]?.let { return it }
    val chars = encryptedStrings[index]!!.toCharArray()
    // The offset comes from the low byte of the entry's first encrypted character.
    val offset = DECRYPT_OFFSETS[chars[0].code and 0xff]
    val mixedKey = key xor seed
    var evenKey = (mixedKey and 0xff) - offset
    // Both keys are wrapped into 0–255. For example, a byte of 10 with an offset of 26 gives -16 +
    // 256 = 240.
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
    if (oddKey < 0) oddKey += 256
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        // The key is rotated right by 3 within one byte and XORed with the just-decoded character.
        // Each even-position character therefore depends on the earlier ones, so decoding must run
        // in order. The odd positions work the same way.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    val decrypted = String(chars).intern()
    // Later calls with the same index return this cached string without decoding again.
    decryptedStrings[index] = decrypted
    return decrypted
  }
}

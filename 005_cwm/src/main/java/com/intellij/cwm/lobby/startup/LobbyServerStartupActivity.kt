/*
 * Reads startup values when a project opens and uses them to start a join-link listener, publish a
 * join link to a file, or both. `execute` first checks availability, then claims the shared
 * `started` flag, so only the first call per loaded class goes further. It fetches port, host and
 * config path through `lookupValue`; every label, message and key it needs comes from
 * `decodeString`, which reads the pool the companion's `init` fills. A port starts `JoinLinkUtils`
 * on host and port. A config path leads to clearing any old file, awaiting a settled lobby
 * configuration, requesting a link and writing its URI to that path, with any failure logged.
 */
package com.intellij.cwm.lobby.startup

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.licensing.JoinLinkUtils
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.refactoring.rename.inplace.InplaceRefactoring
import com.jetbrains.codeWithMe.model.ArgumentPacker
import com.jetbrains.rd.platform.util.IdeaRdLoggerFactor
import com.jetbrains.rd.util.ILoggerFactory
import com.jetbrains.rd.util.Statics
import kotlinx.coroutines.flow.first
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.path.writeText

/**
 * Runs as a project activity, but the companion state it uses is shared by every project that
 * opens in the same loaded class.
 */
class LobbyServerStartupActivity : ProjectActivity {
  companion object {
    /**
     * Holds the enciphered strings that `init` fills in order. `decodeString` reads one by the
     * slot it computes, so `init` must run before any call to it.
     */
    private val encodedStrings = arrayOfNulls<String>(38)
    /**
     * Caches each deciphered string in the same slot as its enciphered form, so each string is
     * deciphered at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(38)
    /**
     * `decodeString` reads this with `chars[0].code and 255`, so each lookup index lies between 0
     * and 255.
     */
    private val TABLE = intArrayOf(
      216,
      137,
      143,
      225,
      200,
      171,
      40,
      250,
      12,
      91,
      32,
      51,
      100,
      87,
      164,
      149,
      219,
      93,
      115,
      8,
      70,
      197,
      49,
      16,
      47,
      236,
      252,
      71,
      135,
      132,
      82,
      20,
      158,
      114,
      234,
      30,
      251,
      2,
      56,
      113,
      39,
      9,
      223,
      74,
      208,
      168,
      26,
      231,
      48,
      21,
      126,
      80,
      119,
      254,
      146,
      199,
      6,
      99,
      190,
      43,
      10,
      174,
      151,
      123,
      130,
      215,
      42,
      248,
      224,
      213,
      29,
      45,
      46,
      233,
      173,
      163,
      28,
      142,
      94,
      73,
      60,
      180,
      124,
      104,
      172,
      238,
      214,
      193,
      65,
      253,
      59,
      169,
      246,
      89,
      61,
      88,
      31,
      177,
      192,
      57,
      150,
      76,
      85,
      228,
      157,
      125,
      22,
      112,
      116,
      226,
      156,
      0,
      133,
      11,
      153,
      147,
      134,
      98,
      188,
      183,
      129,
      105,
      161,
      75,
      13,
      79,
      1,
      243,
      185,
      170,
      33,
      229,
      97,
      187,
      72,
      175,
      35,
      58,
      145,
      207,
      63,
      230,
      237,
      86,
      166,
      227,
      203,
      181,
      206,
      106,
      68,
      235,
      25,
      211,
      38,
      152,
      41,
      239,
      17,
      83,
      159,
      120,
      155,
      139,
      212,
      118,
      77,
      160,
      84,
      136,
      103,
      189,
      64,
      242,
      240,
      178,
      96,
      148,
      186,
      24,
      184,
      241,
      131,
      81,
      50,
      154,
      23,
      78,
      167,
      67,
      179,
      55,
      36,
      138,
      4,
      54,
      121,
      5,
      247,
      15,
      101,
      122,
      128,
      162,
      176,
      182,
      3,
      205,
      217,
      107,
      53,
      95,
      232,
      209,
      127,
      222,
      37,
      210,
      110,
      117,
      198,
      62,
      194,
      111,
      108,
      218,
      245,
      92,
      249,
      204,
      7,
      201,
      18,
      196,
      255,
      244,
      220,
      202,
      66,
      102,
      34,
      191,
      141,
      144,
      140,
      27,
      52,
      69,
      165,
      19,
      221,
      109,
      195,
      90,
      44,
      14,
    )

    // Fills the encoded string pool from two length-prefixed enciphered blocks
    init {
      // Cycles by character position modulo 7, so characters 0, 7, 14 and so on share the mask 21.
      val chunkMasks = intArrayOf(21, 14, 31, 77, 46, 70, 74)
      var blob = ""
      var blobLength = blob.length
      // Gives the length of the first chunk. Every later length is read from the character just
      // before its chunk.
      var chunkLength = '+'.code
      // Starts at -1 because the loop increments before it reads. After a chunk, `offset` lands on
      // the next length character, and the increment then steps past it.
      var offset = -1
      var blockKey = 37
      var count = 0
      var secondBlock = false
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        var index = 0
        do {
          // XORs each character with the block key XORed with the position mask. Applying the same
          // XOR again gives back the input, so this one step both enciphers and deciphers.
          chars[index] = (chars[index].code xor (blockKey xor chunkMasks[index % 7])).toChar()
          index++
        } while (index < chars.size)
        // Uses one running `count` across both blocks, so their chunks together must fit the 38
        // slots.
        encodedStrings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < blobLength) {
          chunkLength = blob[offset].code
          continue
        }
        // Stops after the second block. Otherwise it loads the second blob with its own first
        // length (28) and key (62) and reads it the same way.
        if (secondBlock) {
          break
        }
        blob = ""
        blobLength = blob.length
        chunkLength = 28
        offset = -1
        blockKey = 62
        secondBlock = true
      }
    }

    /**
     * Must come after the `init` block, because Kotlin runs companion initializers in textual
     * order and `decodeString` reads the filled pool.
     */
    @JvmField
    val STARTUP_PARAMETER: String = decodeString(796232406, -796248855, 35417096575379L.toInt())
    @JvmField
    val STARTUP_OPTION: String = decodeString(796232401, 796257968, 35417096575379L.toInt())
    private val INTERNAL_PARAMETER: String = decodeString(796232400, 796230564, 35417096575379L.toInt())

    private val log: Logger = Logger.getInstance(LobbyServerStartupActivity::class.java)
    /**
     * `getAndSet(true)` returns false only once, so a second project or a repeated call returns
     * early.
     */
    private val started = AtomicBoolean(false)

    // Invokes the method resolved by ArgumentPacker with the given argument and returns its result
    private fun lookupValue(argument: String, lookupKey: Long): String? {
      // Turns the argument into a reflective argument array. The method is then resolved from a
      // fixed id and the caller's `lookupKey`.
      val args = ArgumentPacker.pack(argument)
      val method = ArgumentPacker.resolveMethod(-7347280287724147455L, lookupKey)
      try {
        // Invokes with a null receiver, so the resolved method is static. Its result may be null,
        // and each caller handles that.
        return method.invoke(null, *args) as String?
      }
      catch (e: InvocationTargetException) {
        // Rethrows the exception the invoked method threw, not its reflective wrapper, so callers
        // and logs see the real failure.
        throw e.targetException
      }
    }

    // Deciphers a pooled string on first use and caches it
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // Kotlin infix functions bind left to right, so this is `((id xor key) xor 0x5366) and
      // 65535`, an index into both pools.
      val slot = id xor key xor 0x5366 and 65535
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val initialKey = TABLE[chars[0].code and 255]
        // Uses the low byte of `seed xor key` minus the table entry, wrapped into 0..255. For
        // example, 10 minus 20 gives -10, which becomes 246.
        var key1: Int = (seed xor key and 255) - initialKey
        if (key1 < 0) {
          key1 += 256
        }

        // Works the same way but uses the second byte of `seed xor key`.
        var key2: Int = (seed xor key and 65535).ushr(8) - initialKey
        if (key2 < 0) {
          key2 += 256
        }

        for (index in chars.indices) {
          val encChar = chars[index]
          // Even positions use `key1` and odd positions use `key2`. Each key then rotates right by
          // 3 within 8 bits and is XORed with the deciphered character. For example, key 1 rotates
          // to 32, and XOR with 'A' (65) gives 97.
          if (index % 2 == 0) {
            chars[index] = (encChar.code xor key1).toChar()
            key1 = (key1.ushr(3) or key1.shl(5) xor chars[index].code) and 255
          }
          else {
            chars[index] = (encChar.code xor key2).toChar()
            key2 = (key2.ushr(3) or key2.shl(5) xor chars[index].code) and 255
          }
        }

        decodedStrings[slot] = String(chars).intern()
      }

      return decodedStrings[slot]!!
    }
  }

  override suspend fun execute(project: Project) {
    // Serves both as the resolver key for `lookupValue` and, cut to its low 32 bits, as the `key`
    // for every `decodeString` call below.
    val lookupKey = 80526995135424L
    val key = lookupKey.toInt()
    try {
      if (!CodeWithMeAvailabilityService.isAvailable()) return
      // Runs after the availability check, so an early return for an unavailable service leaves
      // the flag unclaimed.
      if (started.getAndSet(true)) return

      Statics.of(ILoggerFactory::class).push(IdeaRdLoggerFactor)
      InplaceRefactoring.setShowBalloonInHeadlessMode(true)

      // Becomes null if the value is missing or not a whole number, and the port branch is then
      // skipped.
      val port = lookupValue(decodeString(653252880 + (-4202).toChar().code, 653252880 + (-12837).toChar().code, key), lookupKey)?.toIntOrNull()
      val host = lookupValue(decodeString(653252880 + (-4201).toChar().code, -653383950 + (-5298).toChar().code, key), lookupKey)
      val configPath = lookupValue(decodeString(653252880 + (-4204).toChar().code, -653252880 - (-7957).toChar().code, key), lookupKey)
        ?.let { Path.of(it).toAbsolutePath() }

      // The port and the config path are not accepted together
      check(port == null || configPath == null) {
        decodeString(653252880 + (-4203).toChar().code, -653383950 + (-3446).toChar().code, key)
      }

      // Falls back to a fixed host when none was given.
      if (port != null) {
        log.info("${decodeString(653252880 + (-4206).toChar().code, 653252880 + (-13519).toChar().code, key)}$port${decodeString(653252880 + (-4205).toChar().code, -653252880 - (-2408).toChar().code, key)}$host")
        JoinLinkUtils.getInstance(project).start(
          host ?: decodeString(653252880 + (-4208).toChar().code, 653252880 + (-19401).toChar().code, key),
          port
        )
      }

      // With no config path, the work ends after the optional listener start.
      if (configPath == null) return

      log.info("${decodeString(653252880 + (-4207).toChar().code, -653252880 - (-2998).toChar().code, key)}$configPath")

      // Moves an existing file to a fresh temp file in the same directory and then deletes that
      // temp file, logging each step.
      if (Files.exists(configPath)) {
        log.info("$configPath${decodeString(653252880 + (-4194).toChar().code, 653252880 + (-11601).toChar().code, key)}")

        val path = Files.createTempFile(configPath.parent, "", decodeString(653252880 + (-4193).toChar().code, -653252880 - (-11093).toChar().code, key)).toAbsolutePath()
        Files.move(configPath, path, StandardCopyOption.REPLACE_EXISTING)
        log.info("${decodeString(653252880 + (-4198).toChar().code, 653383950 - (-9375).toChar().code, key)}$configPath${decodeString(653252880 + (-4197).toChar().code, -653252880 - (-2388).toChar().code, key)}$path")
        Files.delete(path)
        log.info("${decodeString(653252880 + (-4200).toChar().code, 653252880 + (-22261).toChar().code, key)}$path")
      }

      // The failure message includes the class name, its class loader and the current client id.
      val settings = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
        ?: throw RuntimeException("${decodeString(653252880 + (-4199).toChar().code, 653383950 - (-727).toChar().code, key)}${CodeWithMeSystemSettings::class.java.name}${decodeString(653252880 + (-4186).toChar().code, -653383950 + (-5882).toChar().code, key)}${CodeWithMeSystemSettings::class.java.classLoader}${decodeString(653252880 + (-4185).toChar().code, 653252880 + (-20207).toChar().code, key)}${ClientId.currentOrNull})")

      // Suspends until the configuration flow emits a value other than `Loading`.
      val config = settings.currentConfig.first { it != LobbyServerConfiguration.Loading }

      // Only `Public` yields a URI. `Disabled` and `Enterprise` throw through `error`. The
      // `Loading` branch is needed for the `when` to be exhaustive, yet the filter above never
      // lets that value through.
      val uri: URI = when (config) {
        LobbyServerConfiguration.Disabled -> error(decodeString(653252880 + (-4188).toChar().code, -653252880 - (-8304).toChar().code, key))
        is LobbyServerConfiguration.Enterprise -> error(decodeString(653252880 + (-4187).toChar().code, -653383950 + (-1283).toChar().code, key))
        is LobbyServerConfiguration.Public -> {
          // When the URL is editable and still the default, logs an error and stores a fixed URL
          // through the settings service. The `config` already read keeps its old `serverURL`, so
          // the next log line shows that value.
          if (config.url.isEditable && config.url.serverURL == CodeWithMeSystemSettings.DEFAULT_LOBBY_URL) {
            log.error(decodeString(653252880 + (-4190).toChar().code, -653383950 + (-1273).toChar().code, key))
            (ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
              ?: throw RuntimeException("${decodeString(653252880 + (-4189).toChar().code, 653383950 - (-7420).toChar().code, key)}${CodeWithMeSystemSettings::class.java.name}${decodeString(653252880 + (-4192).toChar().code, -653252880 - (-22291).toChar().code, key)}${CodeWithMeSystemSettings::class.java.classLoader}${decodeString(653252880 + (-4191).toChar().code, 653383950 - (-6662).toChar().code, key)}${ClientId.currentOrNull})"))
              .setLobbyUrlToPropertiesComponent(URL(decodeString(653252880 + (-4178).toChar().code, -653383950 + (-5750).toChar().code, key)))
          }

          log.info("${decodeString(653252880 + (-4180).toChar().code, 653252880 + (-18504).toChar().code, key)}${config.url.serverURL}")
          // Blocks for up to one minute. A timeout or failed request throws, and the outer catch
          // logs it.
          JoinLinkUtils.getInstance(project).requestJoinLink().toCompletableFuture().get(1L, TimeUnit.MINUTES)
        }
        LobbyServerConfiguration.Loading -> error(decodeString(653252880 + (-4177).toChar().code, -653252880 - (-19557).toChar().code, key))
      }

      log.info("${decodeString(653252880 + (-4179).toChar().code, 653252880 + (-20814).toChar().code, key)}$uri${decodeString(653252880 + (-4182).toChar().code, -653383950 + (-4828).toChar().code, key)}$configPath")
      // Writes the link's text to the config path, creating the file or replacing its contents.
      configPath.writeText(uri.toString())
      log.info("${decodeString(653252880 + (-4184).toChar().code, -653252880 - (-9140).toChar().code, key)}$uri${decodeString(653252880 + (-4183).toChar().code, 653252880 + (-86).toChar().code, key)}$configPath")
    }
    catch (e: Throwable) {
      // Catches every Throwable, including the `check` and `error` failures above, and logs it
      // with its message, so no failure leaves `execute`.
      Logger.getInstance(javaClass).error(decodeString(653252880 + (-4234).toChar().code, -653252880 - (-6320).toChar().code, key) + e.message, e)
    }
  }
}

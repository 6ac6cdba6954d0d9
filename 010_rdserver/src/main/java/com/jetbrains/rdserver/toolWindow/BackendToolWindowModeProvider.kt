/*
 * Picks the presentation mode for each tool window in a backend client session.
 * getBackendToolWindowMode checks a fixed order of sources: a registry override, a view-model
 * extractor, an extension point, the factory type, and built-in defaults. It then turns
 * unsupported results into DISABLE for the controller. The tool window ids and registry keys it
 * compares against are stored as encoded text in encryptedStrings, which the init block fills.
 * decryptString turns them into plain strings only when first asked and keeps each result in
 * decryptedCache, so every lookup depends on the table that init built.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorEP
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode
import com.intellij.ui.viewModel.extraction.ViewModelToolWindowFactory
import com.intellij.util.PlatformUtils
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.debugger.BackendDebuggerHost

/**
 * Holds no mutable state except decryptedCache, which fills in as entries are first requested.
 */
object BackendToolWindowModeProvider {
  /**
   * Returns true only when id exactly equals one of two decoded identifiers; the comparison is
   * case-sensitive and needs no session.
   */
  fun isSafeToolWindow(id: String): Boolean {
    // Only the low 32 bits reach decryptString, through toInt(). There they are XORed with the
    // slot to pick a table entry and with the seed to form the character keys.
    val stringKey = 34304213238233L
    return id == decryptString(-309456270 - -694, -309456270 - -25530, stringKey.toInt()) ||
           id == decryptString(-309456270 - -699, -309456270 - -21097, stringKey.toInt())
  }

  /**
   * A null id always gives DISABLE. Otherwise the first source in the chain below that yields a
   * mode wins, so a registry override beats every extractor, extension point or default.
   */
  fun getBackendToolWindowMode(id: String?, session: ClientProjectSession): ToolWindowExtractorMode {
    val mode = run {
      if (id == null) return@run ToolWindowExtractorMode.DISABLE

      getForcedMode(id)?.let { forcedMode -> return@run forcedMode }

      // A view-model extractor found for this id and session supplies its own mode ahead of any
      // extension point declaration.
      val extractor = findViewModelExtractor(id, session)
      if (extractor != null) return@run extractor.mode

      // If several extension points declare the same id, only the first one found is used.
      val ep = ToolWindowExtractorEP.EP_NAME.findFirstSafe { it.id == id }
      if (ep != null) return@run ep.mode

      val factory = findToolWindowFactory(id)
      // Factories of this type get PER_CLIENT even when no extension point or default entry names
      // their id.
      if (factory is ViewModelToolWindowFactory) {
        return@run ToolWindowExtractorMode.PER_CLIENT
      }

      return@run getDefaultMode(id, session)
    }

    // Only controller sessions have unsupported modes turned into DISABLE. Other sessions receive
    // the chosen mode unchanged, including UNSUPPORTED.
    if (session.isController && mode.isUnsupported()) {
      return ToolWindowExtractorMode.DISABLE
    } else {
      return mode
    }
  }

  /**
   * Six ids have fixed modes whatever the session. All other ids depend on whether the application
   * session is the controller: the controller falls back to PROJECTOR_STEALING, and every other
   * session falls back to UNSUPPORTED.
   */
  private fun getDefaultMode(id: String?, session: ClientProjectSession): ToolWindowExtractorMode {
    val stringKey = 107524079828248L
    return when (id) {
      decryptString(426501780 - (-869).toChar().code, 426501780 - (-3813).toChar().code, stringKey.toInt()) -> ToolWindowExtractorMode.MIRROR
      decryptString(426501780 - (-870).toChar().code, 426370710 + (-21893).toChar().code, stringKey.toInt()) -> ToolWindowExtractorMode.MIRROR
      decryptString(426501780 - (-871).toChar().code, -426501780 - -(-6344).toChar().code, stringKey.toInt()) -> ToolWindowExtractorMode.MIRROR
      decryptString(426501780 - (-872).toChar().code, 426501780 - (-6233).toChar().code, stringKey.toInt()) -> ToolWindowExtractorMode.MIRROR
      decryptString(426501780 - (-873).toChar().code, -426370710 + -(-24854).toChar().code, stringKey.toInt()) -> ToolWindowExtractorMode.FALLBACK
      decryptString(426501780 - (-874).toChar().code, -426370710 + -(-22776).toChar().code, stringKey.toInt()) -> ToolWindowExtractorMode.DISABLE
      else -> {
        // This is the application-level session's controller flag, not the project session's.
        val appSession = session.appSession
        if (appSession.isController) {
          when {
            // A registry flag decides between PROJECTOR_INSTANCING and PER_CLIENT for this id.
            id == decryptString(426501780 - (-875).toChar().code, 426370710 + (-5181).toChar().code, stringKey.toInt()) ->
              if (Registry.`is`(decryptString(426501780 - (-860).toChar().code, -426501780 - -(-1767).toChar().code, stringKey.toInt())))
                ToolWindowExtractorMode.PROJECTOR_INSTANCING
              else
                ToolWindowExtractorMode.PER_CLIENT
            // When the registry flag is set, this condition fails and evaluation moves on to the
            // later branches instead of returning MIRROR.
            id == decryptString(426501780 - (-861).toChar().code, -426370710 + -(-26195).toChar().code, stringKey.toInt()) &&
            !Registry.`is`(decryptString(426501780 - (-862).toChar().code, -426370710 + -(-15496).toChar().code, stringKey.toInt())) ->
              ToolWindowExtractorMode.MIRROR
            // When useLuxDebugger reports true for the application session, this branch is skipped
            // and a later one decides.
            id == decryptString(426501780 - (-863).toChar().code, 426370710 + (-22129).toChar().code, stringKey.toInt()) &&
            !BackendDebuggerHost.useLuxDebugger(appSession) ->
              ToolWindowExtractorMode.FALLBACK
            // A registry flag decides between PROJECTOR_INSTANCING and FALLBACK for this id.
            id == decryptString(426501780 - (-864).toChar().code, 426501780 - (-5134).toChar().code, stringKey.toInt()) ->
              if (Registry.`is`(decryptString(426501780 - (-865).toChar().code, 426370710 + (-8499).toChar().code, stringKey.toInt())))
                ToolWindowExtractorMode.PROJECTOR_INSTANCING
              else
                ToolWindowExtractorMode.FALLBACK
            else -> ToolWindowExtractorMode.PROJECTOR_STEALING
          }
        }
        else {
          when {
            // This id is mirrored only while the registry flag is on; otherwise it continues to
            // the next branches.
            id == decryptString(426501780 - (-866).toChar().code, 426370710 + (-10659).toChar().code, stringKey.toInt()) &&
            Registry.`is`(decryptString(426501780 - (-867).toChar().code, -426501780 - -(-3698).toChar().code, stringKey.toInt())) ->
              ToolWindowExtractorMode.MIRROR
            id == decryptString(426501780 - (-852).toChar().code, 426370710 + (-23669).toChar().code, stringKey.toInt()) ->
              ToolWindowExtractorMode.MIRROR
            id == decryptString(426501780 - (-853).toChar().code, 426370710 + (-23465).toChar().code, stringKey.toInt()) ->
              ToolWindowExtractorMode.PER_CLIENT
            id == decryptString(426501780 - (-854).toChar().code, -426370710 + -(-10532).toChar().code, stringKey.toInt()) ->
              ToolWindowExtractorMode.PER_CLIENT
            else -> ToolWindowExtractorMode.UNSUPPORTED
          }
        }
      }
    }
  }

  /**
   * Reads a registry string of semicolon-separated id=MODE pairs. For example, "a = MIRROR; b"
   * yields MIRROR for id "a", while "b" has no '=' and is ignored. Spaces around the id and the
   * mode are trimmed. The mode must match an enum constant name exactly, because valueOf is
   * case-sensitive. The first valid match wins.
   */
  private fun getForcedMode(id: String?): ToolWindowExtractorMode? {
    val stringKey = 41526538088877L
    val forcedTwList = Registry.stringValue(
      decryptString(1500751500 - (-16076).toChar().code, -1500751500 - -(-1535).toChar().code, stringKey.toInt()))
    // An empty registry value means no overrides, and the method returns before any splitting.
    if (forcedTwList.isEmpty()) return null
    for (forcedTw in forcedTwList.split(';')) {
      // With limit 2, only the first '=' separates the id from the mode. Any later '=' stays in
      // the mode text and then fails valueOf.
      val (twId, modeValue) = forcedTw.split('=', limit = 2).takeIf { it.size == 2 } ?: continue
      val twIdTrimmed = twId.trim()
      val modeValueTrimmed = modeValue.trim()
      // A repeated id is checked again after an invalid entry, so "a=bad;a=FALLBACK" logs a
      // warning and still returns FALLBACK.
      if (id == twIdTrimmed) {
        try {
          return ToolWindowExtractorMode.valueOf(modeValueTrimmed)
        } catch (e: IllegalArgumentException) {
          // an invalid mode name is reported and the remaining entries are still checked
          logger<BackendToolWindowModeProvider>().warn(e)
        }
      }
    }
    // Reached when nothing in the list matches this id, or when every matching entry names an
    // unknown mode.
    return null
  }

  /**
   * Returns a localized bundle message, with one text for CLion or AppCode and another text for
   * every other product.
   */
  fun getSupportedToolWindowsList(): String {
    val stringKey = 71602206515771L
    if (PlatformUtils.isCLion() || PlatformUtils.isAppCode())
      return SplitBackendBundle.message(decryptString(-806735850 - -18102, 806735850 - 1058, stringKey.toInt()))
    else
      return SplitBackendBundle.message(decryptString(-806735850 - -18093, 806735850 + 10715, stringKey.toInt()))
  }

  /**
   * Holds the encoded strings at the positions decryptString computes from its slot and key
   * arguments.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Matches encryptedStrings index for index; a null entry means that string has not been decoded
   * yet.
   */
  private val decryptedCache: Array<String?>

  // Unpacks the two packed string tables into encryptedStrings
  init {
    // There are 25 slots, and count advances once per chunk, so the two blobs together may hold at
    // most 25 chunks.
    val strings = arrayOfNulls<String>(25)
    var count = 0
    var blob = ""
    var blobLength = ""
      .length
    // The length of the first chunk is fixed here. The length of each later chunk is read from the
    // character just before it.
    var chunkLength = '\u0007'.code
    // Starting at -1 lets the pos++ at the top of the loop land on index 0 of the first chunk.
    // Later, the same increment steps past the length character.
    var pos = -1
    var key = 76
    var secondBlob = false
    while (true) {
      pos++
      val chars = blob.substring(pos, pos + chunkLength).toCharArray()
      var j = 0
      do {
        // The mask repeats every seven characters and is XORed with the blob's key, so the same
        // character code can decode differently depending on its position.
        val mask = when (j % 7) {
          0 -> 98
          1 -> 121
          2 -> 84
          3 -> 39
          4 -> 51
          5 -> 37
          else -> 94
        }
        chars[j] = (chars[j].code xor (key xor mask)).toChar()
        j++
      }
      while (j < chars.size)
      // Interning makes equal decoded strings share one instance.
      strings[count++] = String(chars).intern()
      pos += chunkLength
      // If characters remain, the one at pos gives the length of the next chunk.
      if (pos < blobLength) {
        chunkLength = blob[pos].code
        continue
      }
      // After the second blob is consumed the loop ends. After the first, all state resets for the
      // second blob with its own key and first chunk length.
      if (secondBlob) break
      blob = ""
      blobLength = ""
        .length
      chunkLength = '1'.code
      pos = -1
      key = 42
      secondBlob = true
    }
    encryptedStrings = strings
    decryptedCache = arrayOfNulls(25)
  }

  // Decrypts and caches one entry of encryptedStrings
  private fun decryptString(slot: Int, seed: Int, methodKey: Int): String {
    // Only the low 16 bits are used, and the result must fall within 0..24, or the array accesses
    // below go out of bounds.
    val index = (slot xor methodKey xor 0xffffd4e0.toInt()) and 0xffff
    if (decryptedCache[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      // The low byte of the entry's first character selects an offset from a 256-entry table, so
      // the stored entry must not be empty.
      val offset = when (chars[0].code and 0xff) {
        0 -> 173
        1 -> 134
        2 -> 192
        3 -> 44
        4 -> 179
        5 -> 84
        6 -> 139
        7 -> 33
        8 -> 180
        9 -> 239
        10 -> 35
        11 -> 126
        12 -> 64
        13 -> 104
        14 -> 253
        15 -> 200
        16 -> 249
        17 -> 103
        18 -> 178
        19 -> 38
        20 -> 243
        21 -> 131
        22 -> 28
        23 -> 130
        24 -> 128
        25 -> 73
        26 -> 182
        27 -> 140
        28 -> 217
        29 -> 109
        30 -> 218
        31 -> 85
        32 -> 144
        33 -> 160
        34 -> 201
        35 -> 252
        36 -> 193
        37 -> 186
        38 -> 0
        39 -> 70
        40 -> 250
        41 -> 210
        42 -> 12
        43 -> 125
        44 -> 145
        45 -> 222
        46 -> 209
        47 -> 132
        48 -> 225
        49 -> 129
        50 -> 6
        51 -> 118
        52 -> 251
        53 -> 39
        54 -> 96
        55 -> 32
        56 -> 136
        57 -> 23
        58 -> 7
        59 -> 8
        60 -> 165
        61 -> 162
        62 -> 119
        63 -> 191
        64 -> 151
        65 -> 55
        66 -> 107
        67 -> 117
        68 -> 81
        69 -> 9
        70 -> 216
        71 -> 15
        72 -> 198
        73 -> 158
        74 -> 52
        75 -> 30
        76 -> 53
        77 -> 79
        78 -> 16
        79 -> 77
        80 -> 148
        81 -> 48
        82 -> 60
        83 -> 86
        84 -> 142
        85 -> 75
        86 -> 185
        87 -> 94
        88 -> 168
        89 -> 72
        90 -> 40
        91 -> 3
        92 -> 63
        93 -> 207
        94 -> 241
        95 -> 170
        96 -> 5
        97 -> 147
        98 -> 219
        99 -> 238
        100 -> 143
        101 -> 46
        102 -> 124
        103 -> 66
        104 -> 138
        105 -> 187
        106 -> 153
        107 -> 76
        108 -> 154
        109 -> 34
        110 -> 194
        111 -> 2
        112 -> 197
        113 -> 212
        114 -> 69
        115 -> 56
        116 -> 65
        117 -> 234
        118 -> 195
        119 -> 100
        120 -> 51
        121 -> 108
        122 -> 111
        123 -> 221
        124 -> 137
        125 -> 43
        126 -> 123
        127 -> 59
        128 -> 208
        129 -> 206
        130 -> 27
        131 -> 161
        132 -> 113
        133 -> 49
        134 -> 233
        135 -> 88
        136 -> 18
        137 -> 246
        138 -> 248
        139 -> 155
        140 -> 166
        141 -> 22
        142 -> 203
        143 -> 223
        144 -> 78
        145 -> 45
        146 -> 242
        147 -> 101
        148 -> 141
        149 -> 93
        150 -> 247
        151 -> 211
        152 -> 90
        153 -> 235
        154 -> 196
        155 -> 163
        156 -> 67
        157 -> 17
        158 -> 122
        159 -> 31
        160 -> 89
        161 -> 202
        162 -> 4
        163 -> 205
        164 -> 227
        165 -> 10
        166 -> 11
        167 -> 199
        168 -> 105
        169 -> 236
        170 -> 232
        171 -> 24
        172 -> 29
        173 -> 174
        174 -> 150
        175 -> 80
        176 -> 188
        177 -> 229
        178 -> 175
        179 -> 41
        180 -> 21
        181 -> 99
        182 -> 106
        183 -> 190
        184 -> 146
        185 -> 97
        186 -> 1
        187 -> 224
        188 -> 237
        189 -> 244
        190 -> 176
        191 -> 152
        192 -> 172
        193 -> 102
        194 -> 115
        195 -> 255
        196 -> 120
        197 -> 171
        198 -> 74
        199 -> 169
        200 -> 14
        201 -> 25
        202 -> 13
        203 -> 37
        204 -> 149
        205 -> 98
        206 -> 87
        207 -> 220
        208 -> 177
        209 -> 184
        210 -> 231
        211 -> 19
        212 -> 133
        213 -> 164
        214 -> 26
        215 -> 159
        216 -> 54
        217 -> 95
        218 -> 181
        219 -> 226
        220 -> 240
        221 -> 20
        222 -> 50
        223 -> 58
        224 -> 189
        225 -> 204
        226 -> 135
        227 -> 121
        228 -> 167
        229 -> 47
        230 -> 57
        231 -> 36
        232 -> 230
        233 -> 127
        234 -> 61
        235 -> 213
        236 -> 71
        237 -> 62
        238 -> 254
        239 -> 91
        240 -> 114
        241 -> 228
        242 -> 42
        243 -> 112
        244 -> 245
        245 -> 82
        246 -> 215
        247 -> 92
        248 -> 116
        249 -> 183
        250 -> 110
        251 -> 214
        252 -> 68
        253 -> 156
        254 -> 157
        else -> 83
      }
      // The low byte and the next byte of seed XOR methodKey each have the offset subtracted and
      // are wrapped into 0..255. For example, a byte of 10 with an offset of 40 gives -30, which
      // becomes 226.
      val mixed = seed xor methodKey
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys. After each character, its key is rotated
      // right by three bits within a byte and XORed with the decoded character, so each output
      // depends on all earlier characters of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Later calls with the same index return this cached value without decoding again.
      decryptedCache[index] = String(chars).intern()
    }
    return decryptedCache[index]!!
  }
}

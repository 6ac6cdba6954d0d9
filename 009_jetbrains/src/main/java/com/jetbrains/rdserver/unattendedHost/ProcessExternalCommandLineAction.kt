/*
 * Handles a command-line request to open one of several host dialogs, routing the requested key
 * either to a named action run through the ShowDialogStarter or to a settings dialog for the
 * default project. Every key and action name comes from a private string table that the companion
 * object fills once when the class loads. decryptString decodes each entry on first use and caches
 * it by index. execute compares the request against each decoded key in turn; a request that
 * matches none, including null, produces an error dialog and a failing CliResult.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application

/**
 * requestedDialog is the raw key from the command line and may be null; starter receives the
 * action names for the branches that do not open settings directly.
 */
internal class ProcessExternalCommandLineAction(private val requestedDialog: String?, private val starter: ShowDialogStarter) {
  suspend fun execute(): CliResult {
    // Branch labels are decoded as the when reaches them, so the first call to execute fills the
    // cache for every key checked up to the match, and later calls reuse those entries.
    when (requestedDialog) {
      decryptString(-943469297, 943464339, -943483008) -> {
        val showDialogAction = decryptString(-943469308, -943480516, -943483008)
        // The branch reports OK as soon as invokeAction resumes; no result from the action itself
        // is passed back.
        starter.invokeAction(showDialogAction)
        return CliResult.OK
      }
      decryptString(-943469300, -943472523, -943483008) -> {
        // The cast lets the ProjectManager service be fetched with the suspending getServiceAsync;
        // it throws ClassCastException if the application does not implement ComponentManagerEx.
        val app = application as ComponentManagerEx
        val projectManager = app.getServiceAsync(ProjectManager::class.java)
        // Settings are opened against the default project, not any project that may be open.
        val project = projectManager.defaultProject
        val configurable = PluginManagerConfigurable()
        try {
          ShowSettingsUtil.getInstance().editConfigurable(project, configurable)
        } finally {
          // Disposal runs in finally so the configurable's UI is released whether the dialog
          // closes normally or throws.
          configurable.disposeUIResources()
        }
        return CliResult.OK
      }
      decryptString(-943469299, 943461325, -943483008) -> {
        val app = application as ComponentManagerEx
        val projectManager = app.getServiceAsync(ProjectManager::class.java)
        val project = projectManager.defaultProject
        // The configurable groups for the default project are spread into the varargs parameter to
        // show the full settings dialog.
        ShowSettingsUtil.getInstance().showSettingsDialog(project, *ShowSettingsUtilImpl.getConfigurableGroups(project, true))
        return CliResult.OK
      }
      decryptString(-943469298, 943485947, -943483008) -> {
        val showDialogAction = decryptString(-943469305, -943465738, -943483008)
        starter.invokeAction(showDialogAction)
        return CliResult.OK
      }
      decryptString(-943469303, -943468145, -943483008) -> {
        val showDialogAction = decryptString(-943469306, -943464809, -943483008)
        starter.invokeAction(showDialogAction)
        return CliResult.OK
      }
    }
    // Reached only when no branch returned; a null request is replaced by a decoded fallback
    // string so the message argument is never null.
    val unknownKeyMessage = CodeWithMeUnattendedHostBundle.message(decryptString(-943469311, -943459151, -943483008), requestedDialog ?: decryptString(-943469312, 943458400, -943483008))
    Messages.showErrorDialog(unknownKeyMessage, CommonBundle.message(decryptString(-943469309, 943478039, -943483008)))
    // Exit code 1 carries the same text the error dialog showed back to the command-line caller.
    return CliResult(1, unknownKeyMessage)
  }
  companion object {
    /**
     * Raw table filled by init and indexed by the value decryptString derives from its first and
     * third arguments.
     */
    private lateinit var encryptedStrings: Array<String?>
    /**
     * Per-index cache of decoded entries, null until that index is first requested; it has the
     * same 17 slots as the raw table.
     */
    private lateinit var decryptedStrings: Array<String?>

    init {
      // stringId advances once per segment read, so more than 17 segments would overflow this
      // array.
      val strings = arrayOfNulls<String>(17)
      var stringId = 0
      var localEncKey = ""
      var encKeyLen = localEncKey.length
      // keyLenByteShare is the length of the segment about to be read; it starts at 8 for the
      // first part and is reset to 2 for the second.
      var keyLenByteShare = 8
      var encKeyPos = -1
      var mask = 16
      var lastPart = false
      while (true) {
        // The pre-increment steps over the length char that precedes each later segment, which is
        // why each part starts with the position at -1.
        encKeyPos++
        val encodedString = localEncKey.substring(encKeyPos, encKeyPos + keyLenByteShare).toCharArray()
        var i = 0
        do {
          val key = when (i % 7) {
            0 -> 67
            1 -> 30
            2 -> 83
            3 -> 101
            4 -> 83
            5 -> 9
            else -> 23
          }
          // Each char is XORed with the part's mask combined with a key that cycles every seven
          // positions; for example, at position 7 in the first part the key is 16 xor 67 = 83.
          encodedString[i] = (encodedString[i].code xor (mask xor key)).toChar()
          i++
        } while (i < encodedString.size)
        // Interning makes equal segments share a single String instance.
        strings[stringId++] = String(encodedString).intern()
        // the char after each segment holds the length of the next one
        encKeyPos += keyLenByteShare
        // While characters remain, the char at the current position gives the next length; when a
        // part is exhausted, the second part is loaded once, and exhausting that ends the loop.
        if (encKeyPos < encKeyLen) {
          keyLenByteShare = localEncKey[encKeyPos].code
        } else if (!lastPart) {
          localEncKey = ""
          encKeyLen = localEncKey.length
          keyLenByteShare = 2
          encKeyPos = -1
          mask = 45
          lastPart = true
        } else {
          break
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(17)
    }

    // decodes a string table entry on first use and caches it
    fun decryptString(encString: Int, keyBytes: Int, decWellKnownKey: Int): String {
      // Only the low 16 bits are kept. The index must fall in 0..16 or the array access throws,
      // and that slot must have been filled by init or the !! throws.
      val decKey = (encString xor decWellKnownKey xor 0x5a8d) and 0xFFFF
      if (decryptedStrings[decKey] == null) {
        // toCharArray yields a new array, so decoding in place leaves the raw table entry
        // unchanged.
        val encodedString = encryptedStrings[decKey]!!.toCharArray()
        // the first char selects the seed of the key
        val seed = when (encodedString[0].code and 0xFF) {
          0 -> 103
          1 -> 41
          2 -> 29
          3 -> 167
          4 -> 210
          5 -> 86
          6 -> 91
          7 -> 227
          8 -> 239
          9 -> 145
          10 -> 164
          11 -> 199
          12 -> 175
          13 -> 109
          14 -> 118
          15 -> 141
          16 -> 179
          17 -> 208
          18 -> 98
          19 -> 228
          20 -> 165
          21 -> 111
          22 -> 4
          23 -> 60
          24 -> 11
          25 -> 17
          26 -> 72
          27 -> 143
          28 -> 124
          29 -> 205
          30 -> 53
          31 -> 156
          32 -> 161
          33 -> 0
          34 -> 62
          35 -> 31
          36 -> 84
          37 -> 144
          38 -> 30
          39 -> 170
          40 -> 131
          41 -> 171
          42 -> 234
          43 -> 8
          44 -> 128
          45 -> 177
          46 -> 57
          47 -> 151
          48 -> 119
          49 -> 14
          50 -> 219
          51 -> 180
          52 -> 70
          53 -> 181
          54 -> 150
          55 -> 6
          56 -> 32
          57 -> 209
          58 -> 66
          59 -> 81
          60 -> 101
          61 -> 188
          62 -> 21
          63 -> 158
          64 -> 168
          65 -> 149
          66 -> 216
          67 -> 115
          68 -> 105
          69 -> 23
          70 -> 16
          71 -> 212
          72 -> 215
          73 -> 127
          74 -> 134
          75 -> 232
          76 -> 116
          77 -> 237
          78 -> 226
          79 -> 48
          80 -> 193
          81 -> 169
          82 -> 186
          83 -> 201
          84 -> 13
          85 -> 59
          86 -> 249
          87 -> 245
          88 -> 244
          89 -> 154
          90 -> 202
          91 -> 19
          92 -> 218
          93 -> 40
          94 -> 225
          95 -> 217
          96 -> 38
          97 -> 148
          98 -> 130
          99 -> 174
          100 -> 3
          101 -> 80
          102 -> 196
          103 -> 236
          104 -> 243
          105 -> 133
          106 -> 173
          107 -> 45
          108 -> 94
          109 -> 20
          110 -> 26
          111 -> 214
          112 -> 47
          113 -> 78
          114 -> 176
          115 -> 69
          116 -> 206
          117 -> 1
          118 -> 178
          119 -> 198
          120 -> 56
          121 -> 251
          122 -> 5
          123 -> 136
          124 -> 129
          125 -> 163
          126 -> 195
          127 -> 189
          128 -> 230
          129 -> 252
          130 -> 121
          131 -> 97
          132 -> 55
          133 -> 253
          134 -> 123
          135 -> 25
          136 -> 207
          137 -> 166
          138 -> 87
          139 -> 96
          140 -> 46
          141 -> 152
          142 -> 12
          143 -> 185
          144 -> 76
          145 -> 33
          146 -> 50
          147 -> 190
          148 -> 184
          149 -> 61
          150 -> 114
          151 -> 250
          152 -> 240
          153 -> 7
          154 -> 9
          155 -> 241
          156 -> 95
          157 -> 139
          158 -> 24
          159 -> 132
          160 -> 238
          161 -> 112
          162 -> 247
          163 -> 36
          164 -> 104
          165 -> 54
          166 -> 71
          167 -> 39
          168 -> 157
          169 -> 221
          170 -> 15
          171 -> 18
          172 -> 65
          173 -> 99
          174 -> 140
          175 -> 137
          176 -> 122
          177 -> 138
          178 -> 235
          179 -> 34
          180 -> 52
          181 -> 68
          182 -> 85
          183 -> 79
          184 -> 194
          185 -> 211
          186 -> 77
          187 -> 67
          188 -> 248
          189 -> 254
          190 -> 22
          191 -> 90
          192 -> 120
          193 -> 44
          194 -> 64
          195 -> 155
          196 -> 28
          197 -> 83
          198 -> 88
          199 -> 82
          200 -> 37
          201 -> 200
          202 -> 58
          203 -> 231
          204 -> 35
          205 -> 197
          206 -> 229
          207 -> 222
          208 -> 106
          209 -> 213
          210 -> 2
          211 -> 203
          212 -> 107
          213 -> 183
          214 -> 147
          215 -> 142
          216 -> 42
          217 -> 27
          218 -> 135
          219 -> 204
          220 -> 187
          221 -> 74
          222 -> 172
          223 -> 182
          224 -> 191
          225 -> 153
          226 -> 51
          227 -> 93
          228 -> 102
          229 -> 89
          230 -> 92
          231 -> 223
          232 -> 117
          233 -> 43
          234 -> 255
          235 -> 110
          236 -> 160
          237 -> 242
          238 -> 125
          239 -> 220
          240 -> 49
          241 -> 192
          242 -> 126
          243 -> 162
          244 -> 75
          245 -> 63
          246 -> 100
          247 -> 108
          248 -> 10
          249 -> 73
          250 -> 159
          251 -> 146
          252 -> 233
          253 -> 113
          254 -> 246
          else -> 224
        }
        // The low byte of the combined value starts the even-position key and the next byte the
        // odd-position key, each reduced by the seed modulo 256.
        val mixedKey = keyBytes xor decWellKnownKey
        var encKey1 = (mixedKey and 0xFF) - seed
        // For example, a low byte of 10 with seed 103 gives 10 - 103 = -93, which wraps to 163.
        if (encKey1 < 0) {
          encKey1 += 256
        }
        var encKey2 = ((mixedKey and 0xFFFF) ushr 8) - seed
        if (encKey2 < 0) {
          encKey2 += 256
        }
        for (i in encodedString.indices) {
          // even and odd chars use separate rolling keys
          if (i % 2 == 0) {
            encodedString[i] = (encodedString[i].code xor encKey1).toChar()
            // Because the key stays within a byte, the shifts rotate it right by 3. It is then
            // mixed with the char just decoded, not the raw one, so each output char depends on
            // all earlier ones of the same parity. For example, key 0x81 rotates to 0x30, and
            // after decoding 'A' (0x41) it becomes 0x71.
            encKey1 = ((encKey1 ushr 3 or (encKey1 shl 5)) xor encodedString[i].code) and 0xFF
          } else {
            encodedString[i] = (encodedString[i].code xor encKey2).toChar()
            encKey2 = ((encKey2 ushr 3 or (encKey2 shl 5)) xor encodedString[i].code) and 0xFF
          }
        }
        // Storing the result means later calls with the same index skip decoding entirely.
        decryptedStrings[decKey] = String(encodedString).intern()
      }
      return decryptedStrings[decKey]!!
    }
  }
}

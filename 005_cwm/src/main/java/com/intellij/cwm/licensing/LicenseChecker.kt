/*
 * Decides whether a usable license exists by asking a LicensingFacade, through reflectively
 * resolved methods and fields, for a license string per token, then checking that string against
 * one of three prefixed formats: a key checked together with the token, a signed payload verified
 * against a certificate chain and a maximum age, or an expiry time accepted only on EAP builds.
 * checkLicense tries every token and stops at the first valid one, while isLicensed only asks
 * whether any token yields a non-null string. Every exception in a branch turns that token into a
 * failure rather than escaping. Strings such as the registry key and the prefixes come from a
 * string table that the companion init unpacks once and decodeString decodes lazily into a cache.
 */
package com.intellij.cwm.licensing

import com.intellij.cwm.core.common.state.LicenseStateHolder
import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.LicensingFacade
import com.jetbrains.codeWithMe.model.ArgumentPacker
import com.jetbrains.codeWithMe.security.CertificateChainVerifier
import com.jetbrains.codeWithMe.security.LicenseKey
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date
import kotlin.math.abs

internal class LicenseChecker {
    companion object {
        /**
         * Reads a boolean registry flag whose key is entry decodeString picks from the table; the
         * three arguments are constant expressions, so the same entry is used on every call.
         */
        fun isRegistryEnabled(): Boolean = Registry.`is`(
            decodeString(
                -51248370 + -(-12049).toChar().code,
                51248370 + (-29076).toChar().code,
                122518185772535L.toInt()
            )
        )

        /**
         * Walks the tokens in order and returns true at the first one whose license string passes
         * a branch; with no tokens, or none valid, the result is false.
         */
        fun checkLicense(): Boolean {
            val key = 11710638472934L
            // Keys for the prefixes, root certificates and maximum age decoded elsewhere
            val firstPrefixKey = key xor 0x37aaf4913976L
            // Each prefix or root key is split into a high part from bits 48-63, a middle part
            // from bits 32-47 and a low part from bits 0-31, passed to the resolved method as
            // short, short, int.
            val firstPrefixHigh = (firstPrefixKey ushr 48).toInt()
            val firstPrefixMid = (firstPrefixKey shl 16 ushr 48).toInt()
            val firstPrefixLow = (firstPrefixKey shl 32 ushr 32).toInt()
            val secondPrefixKey = key xor 0x51084de7c761L
            val firstRootKey = key xor 0x497278061a20L
            val firstRootHigh = (firstRootKey ushr 48).toInt()
            val firstRootMid = (firstRootKey shl 16 ushr 48).toInt()
            val firstRootLow = (firstRootKey shl 32 ushr 32).toInt()
            val secondRootKey = key xor 0x4b3e92b0b9f3L
            val maxAgeKey = key xor 0x72fc51b9b9e1L
            val thirdPrefixKey = key xor 0x91d54cdf751L
            val thirdPrefixHigh = (thirdPrefixKey ushr 48).toInt()
            val thirdPrefixMid = (thirdPrefixKey shl 16 ushr 48).toInt()
            val thirdPrefixLow = (thirdPrefixKey shl 32 ushr 32).toInt()
            // The tokens getter runs once here, when the loop starts, not once per iteration.
            for (token in tokens) {
                val state = ArgumentPacker.resolveField(4334898877701115385L, key).get(null) as LicenseStateHolder
                // Any exception thrown while resolving or invoking, including a failed cast, makes
                // this token count as invalid instead of aborting the loop.
                val valid = runCatching {
                    // A null facade makes the token invalid.
                    val licenseFacadeInstance = invokeUnwrapped(
                        ArgumentPacker.resolveMethod(4334805902625050399L, key), null, ArgumentPacker.pack()
                    ) as LicensingFacade? ?: return@runCatching false
                    // A null license string for this token, from the method resolved on the
                    // facade, makes it invalid.
                    val licenseString = invokeUnwrapped(
                        ArgumentPacker.resolveMethod(4334992584133943084L, key), licenseFacadeInstance, ArgumentPacker.pack(token)
                    ) as String? ?: return@runCatching false
                    // The prefix is resolved again when cutting the string, so both calls must
                    // yield the same string for the cut to line up with the test.
                    if (licenseString.startsWith(
                            invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4335005475128244803L, key), null,
                                ArgumentPacker.pack(firstPrefixHigh.toShort(), firstPrefixMid.toShort(), firstPrefixLow)
                            ) as String
                        )
                    ) {
                        val holder = ArgumentPacker.resolveField(4334898877701115385L, key).get(null) as LicenseStateHolder
                        // keyText is everything after the prefix; a four-character prefix on
                        // "ABCDrest" leaves "rest".
                        val keyText = licenseString.substring(
                            (invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4335005475128244803L, key), null,
                                ArgumentPacker.pack(firstPrefixHigh.toShort(), firstPrefixMid.toShort(), firstPrefixLow)
                            ) as String).length
                        )
                        // The result is the negation of the Boolean that the resolved method
                        // returns for LicenseKey(keyText) and the token; a throw from the
                        // constructor or the call gives false.
                        runCatching {
                            !(invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4335077531496612277L, key), LicenseKey(keyText), ArgumentPacker.pack(token)
                            ) as Boolean)
                        }.getOrElse { false }
                    } else if (licenseString.startsWith(
                            invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4335188582701083145L, key), null, ArgumentPacker.pack(secondPrefixKey)
                            ) as String
                        )
                    ) {
                        val holder = ArgumentPacker.resolveField(4334898877701115385L, key).get(null) as LicenseStateHolder
                        // The payload is the text after the second prefix, which comes from one
                        // packed long rather than three parts.
                        val payload = licenseString.substring(
                            (invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4335188582701083145L, key), null, ArgumentPacker.pack(secondPrefixKey)
                            ) as String).length
                        )
                        // Missing fields, a non-numeric timestamp, bad Base64, certificate
                        // failures or an unknown algorithm all throw here and end as false.
                        runCatching {
                            val parts = payload.split("")
                            val decoder = invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4335269954709294980L, key), null, ArgumentPacker.pack()
                            ) as Base64.Decoder
                            // Field layout: 0 expected value, 1 timestamp, 2 signed value, 3
                            // algorithm name, 4 Base64 signature, 5 Base64 leaf certificate, 6
                            // onward Base64 chain certificates; fewer than six fields throws an
                            // index error.
                            val expectedValue = parts[0]
                            // Decimal text only; anything else throws NumberFormatException, which
                            // yields false.
                            val timestamp = parts[1].toLong()
                            val signedValue = parts[2]
                            val algorithm = parts[3]
                            val signatureBytes = decoder.decode(parts[4].toByteArray(StandardCharsets.UTF_8))
                            val certificateBytes = decoder.decode(parts[5].toByteArray(StandardCharsets.UTF_8))
                            val chainBytes = ArrayList<ByteArray>()
                            // The chain list may be empty when the payload has exactly six fields.
                            for (i in 6 until parts.size) {
                                chainBytes.add(decoder.decode(parts[i].toByteArray(StandardCharsets.UTF_8)))
                            }
                            // The algorithm name from field 3 is passed to a resolved static
                            // method whose result must be a java.security.Signature, so an
                            // unsupported name fails the branch.
                            val signature = invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4338655509741597143L, key), null, ArgumentPacker.pack(algorithm)
                            ) as Signature
                            val verifierHolder = ArgumentPacker.resolveField(4334898877701115385L, key).get(null) as LicenseStateHolder
                            val leafBytes = certificateBytes!!
                            // The verifier is built from exactly two trusted roots, each the UTF-8
                            // bytes of a decoded string.
                            val verifier = CertificateChainVerifier(
                                listOf(
                                    (invokeUnwrapped(
                                        ArgumentPacker.resolveMethod(4338768484977152887L, key), null,
                                        ArgumentPacker.pack(firstRootHigh.toShort(), firstRootMid.toShort(), firstRootLow)
                                    ) as String).toByteArray(StandardCharsets.UTF_8),
                                    (invokeUnwrapped(
                                        ArgumentPacker.resolveMethod(4338808951044710218L, key), null, ArgumentPacker.pack(secondRootKey)
                                    ) as String).toByteArray(StandardCharsets.UTF_8)
                                )
                            )
                            // The leaf bytes, the chain bytes and the flag true go to a method on
                            // the verifier; its result is handed to another method that must yield
                            // the X509Certificate used to verify.
                            val chain = invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4338929496289394165L, key), verifier,
                                ArgumentPacker.pack(leafBytes, chainBytes, true)
                            )
                            val certificate = invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4338965644677570104L, key), chain, ArgumentPacker.pack()
                            ) as X509Certificate
                            // The three calls on the Signature pass the certificate, then the
                            // signed bytes, then the signature bytes; java.security.Signature
                            // needs verification set up before data is added and checked, so this
                            // order must hold.
                            invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4339055575422530250L, key), signature, ArgumentPacker.pack(certificate)
                            )
                            // The signed text is the timestamp digits directly followed by the
                            // signed value: timestamp 1000 and value "abc" give "1000abc".
                            val signed = "$timestamp$signedValue"
                            invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4339124417171844699L, key), signature,
                                ArgumentPacker.pack(signed.toByteArray(StandardCharsets.UTF_8))
                            )
                            val verified = invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4339209215088665390L, key), signature, ArgumentPacker.pack(signatureBytes)
                            ) as Boolean
                            // Both the signature check and an exact match between the expected
                            // value and the signed value are needed.
                            if (!verified || expectedValue != signedValue) {
                                false
                            } else {
                                // The age is an absolute difference, so a timestamp ahead of the
                                // current value counts like one behind it: current 5000 and
                                // timestamp 5600 give 600.
                                val age = abs(
                                    (invokeUnwrapped(
                                        ArgumentPacker.resolveMethod(4569475115282143109L, key), null, ArgumentPacker.pack()
                                    ) as Long) - timestamp
                                )
                                // The comparison is strict, so an age equal to the decoded limit
                                // fails.
                                age < invokeUnwrapped(
                                    ArgumentPacker.resolveMethod(4338133782683224381L, key), null, ArgumentPacker.pack(maxAgeKey)
                                ) as Long
                            }
                        }.getOrElse { false }
                    } else if (licenseString.startsWith(
                            invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4338162940677010755L, key), null,
                                ArgumentPacker.pack(thirdPrefixHigh.toShort(), thirdPrefixMid.toShort(), thirdPrefixLow)
                            ) as String
                        ) && ApplicationInfoImpl.getShadowInstance().isEAP
                    ) {
                        // Reached only when the third prefix matches and the build is EAP; on
                        // other builds such strings fall through to false.
                        val holder = ArgumentPacker.resolveField(4334898877701115385L, key).get(null) as LicenseStateHolder
                        // The text after the prefix is read as milliseconds since the epoch, the
                        // unit Date(long) takes.
                        val expiry = licenseString.substring(
                            (invokeUnwrapped(
                                ArgumentPacker.resolveMethod(4338162940677010755L, key), null,
                                ArgumentPacker.pack(thirdPrefixHigh.toShort(), thirdPrefixMid.toShort(), thirdPrefixLow)
                            ) as String).length
                        )
                        // Valid only while the current time is strictly before the expiry;
                        // non-numeric text yields false.
                        runCatching { Date().before(Date(expiry.toLong())) }.getOrElse { false }
                    } else {
                        // A string with none of the three prefixes is invalid.
                        false
                    }
                }.getOrElse { false }
                if (valid) {
                    return true
                }
            }
            return false
        }

        /**
         * Unlike checkLicense, nothing is validated: the first token for which the facade exists
         * and returns a non-null string gives true, even if that string would fail every branch
         * above. It uses its own constant pair for resolution, and exceptions are not caught here.
         */
        val isLicensed: Boolean
            get() {
                for (token in tokens) {
                    val state = ArgumentPacker.resolveField(3376473621760139018L, 10960296356885L).get(null) as LicenseStateHolder
                    val licenseFacadeInstance = invokeUnwrapped(
                        ArgumentPacker.resolveMethod(3376380654749720044L, 10960296356885L), null, ArgumentPacker.pack()
                    ) as LicensingFacade? ?: continue
                    invokeUnwrapped(
                        ArgumentPacker.resolveMethod(3376573377797000671L, 10960296356885L),
                        licenseFacadeInstance,
                        ArgumentPacker.pack(token)
                    ) as String? ?: continue
                    return true
                }
                return false
            }

        /**
         * Fetched anew on each access from LicenseKeys, so callers see any change between calls.
         */
        val tokens: List<String>
            get() = LicenseKeys.tokens()

        // Invokes a reflectively resolved method and rethrows the exception of the invoked code itself
        private fun invokeUnwrapped(method: Method, target: Any?, args: Array<out Any?>): Any? =
            try {
                // The packed array is spread into separate arguments; a null target suits static
                // methods.
                method.invoke(target, *args)
            } catch (e: InvocationTargetException) {
                // Rethrowing the wrapped cause lets callers' runCatching see the exception thrown
                // by the invoked code itself.
                throw e.targetException
            }

        /**
         * Holds the unpacked entries; decodeString reads them by index.
         */
        private val encodedStrings: Array<String?>
        /**
         * Cache of decoded entries, same size and indexing as encodedStrings; a null slot means
         * not yet decoded.
         */
        private val decodedStrings: Array<String?>

        // Unpacks the encoded string table from its two length-prefixed segment blobs
        init {
            // The table has room for nine entries; unpacking more segments would overflow it.
            val strings = arrayOfNulls<String>(9)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            var segmentLength = 24
            // Starting at -1 lets the increment at the top of the loop land on the first
            // character.
            var position = -1
            var key = 105
            var secondBlob = false
            while (true) {
                position++
                val chars = blob.substring(position, position + segmentLength).toCharArray()
                var j = 0
                do {
                    // The mask cycles through seven values by position in the segment: j = 8 gives
                    // 8 % 7 = 1 and so the second mask.
                    val mask = when (j % 7) {
                        0 -> 88
                        1 -> 18
                        2 -> 117
                        3 -> 22
                        4 -> 11
                        5 -> 79
                        else -> 111
                    }
                    // Each character is XORed with the blob key combined with the position mask.
                    chars[j] = (chars[j].code xor (key xor mask)).toChar()
                    j++
                } while (j < chars.size)
                // Interning makes entries with equal text share one instance.
                strings[count++] = String(chars).intern()
                // This moves position onto the character after the segment; if it lies in the
                // blob, that character gives the next segment's length. A first segment covers
                // 0-23, the length sits at 24 and the next segment starts at 25.
                position += segmentLength
                if (position < blobLength) {
                    segmentLength = blob[position].code
                    continue
                }
                // The loop ends only after the second blob has run out.
                if (secondBlob) {
                    break
                }
                // The second blob has its own first segment length of 11 and key 95; everything
                // else repeats as for the first blob.
                blob = ""
                blobLength = blob.length
                segmentLength = 11
                position = -1
                key = 95
                secondBlob = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(9)
        }

        // Decodes one entry of the string table and caches the result
        private fun decodeString(indexKey: Int, charKey: Int, sharedKey: Int): String {
            // The index is the low 16 bits of the XOR of both keys with a constant; it must fall
            // within 0-8 or the array access throws.
            val index = (indexKey xor sharedKey xor 0x37e8) and 0xffff
            // Each entry is decoded once; later calls return the cached string.
            if (decodedStrings[index] == null) {
                val s = encodedStrings[index]
                // The entry must have been filled by the init.
                val charArray = s!!.toCharArray()
                // The low 8 bits of the entry's first character select an offset from the fixed
                // table; all 256 values are covered.
                val offset = when (charArray[0].code and 0xff) {
                    0 -> 138
                    1 -> 117
                    2 -> 127
                    3 -> 246
                    4 -> 245
                    5 -> 34
                    6 -> 33
                    7 -> 113
                    8 -> 187
                    9 -> 87
                    10 -> 30
                    11 -> 21
                    12 -> 38
                    13 -> 49
                    14 -> 101
                    15 -> 62
                    16 -> 234
                    17 -> 224
                    18 -> 85
                    19 -> 175
                    20 -> 167
                    21 -> 47
                    22 -> 231
                    23 -> 109
                    24 -> 193
                    25 -> 238
                    26 -> 42
                    27 -> 211
                    28 -> 94
                    29 -> 210
                    30 -> 148
                    31 -> 164
                    32 -> 204
                    33 -> 112
                    34 -> 11
                    35 -> 6
                    36 -> 64
                    37 -> 244
                    38 -> 141
                    39 -> 185
                    40 -> 96
                    41 -> 133
                    42 -> 235
                    43 -> 250
                    44 -> 197
                    45 -> 156
                    46 -> 78
                    47 -> 139
                    48 -> 227
                    49 -> 179
                    50 -> 90
                    51 -> 194
                    52 -> 82
                    53 -> 76
                    54 -> 122
                    55 -> 63
                    56 -> 183
                    57 -> 132
                    58 -> 163
                    59 -> 140
                    60 -> 241
                    61 -> 58
                    62 -> 200
                    63 -> 159
                    64 -> 145
                    65 -> 18
                    66 -> 166
                    67 -> 41
                    68 -> 50
                    69 -> 9
                    70 -> 105
                    71 -> 43
                    72 -> 171
                    73 -> 255
                    74 -> 217
                    75 -> 84
                    76 -> 157
                    77 -> 201
                    78 -> 74
                    79 -> 188
                    80 -> 57
                    81 -> 195
                    82 -> 13
                    83 -> 107
                    84 -> 237
                    85 -> 27
                    86 -> 240
                    87 -> 12
                    88 -> 198
                    89 -> 3
                    90 -> 17
                    91 -> 53
                    92 -> 160
                    93 -> 115
                    94 -> 56
                    95 -> 70
                    96 -> 102
                    97 -> 142
                    98 -> 118
                    99 -> 162
                    100 -> 120
                    101 -> 191
                    102 -> 226
                    103 -> 199
                    104 -> 181
                    105 -> 31
                    106 -> 72
                    107 -> 100
                    108 -> 173
                    109 -> 178
                    110 -> 114
                    111 -> 79
                    112 -> 251
                    113 -> 124
                    114 -> 155
                    115 -> 0
                    116 -> 73
                    117 -> 59
                    118 -> 202
                    119 -> 46
                    120 -> 80
                    121 -> 247
                    122 -> 95
                    123 -> 14
                    124 -> 23
                    125 -> 35
                    126 -> 203
                    127 -> 20
                    128 -> 182
                    129 -> 86
                    130 -> 218
                    131 -> 144
                    132 -> 36
                    133 -> 254
                    134 -> 243
                    135 -> 196
                    136 -> 4
                    137 -> 233
                    138 -> 71
                    139 -> 54
                    140 -> 99
                    141 -> 220
                    142 -> 65
                    143 -> 252
                    144 -> 60
                    145 -> 61
                    146 -> 189
                    147 -> 146
                    148 -> 69
                    149 -> 135
                    150 -> 48
                    151 -> 174
                    152 -> 242
                    153 -> 153
                    154 -> 52
                    155 -> 1
                    156 -> 205
                    157 -> 19
                    158 -> 51
                    159 -> 131
                    160 -> 214
                    161 -> 170
                    162 -> 88
                    163 -> 55
                    164 -> 89
                    165 -> 37
                    166 -> 207
                    167 -> 81
                    168 -> 192
                    169 -> 225
                    170 -> 232
                    171 -> 239
                    172 -> 103
                    173 -> 7
                    174 -> 25
                    175 -> 98
                    176 -> 134
                    177 -> 230
                    178 -> 24
                    179 -> 10
                    180 -> 32
                    181 -> 83
                    182 -> 15
                    183 -> 253
                    184 -> 110
                    185 -> 106
                    186 -> 16
                    187 -> 44
                    188 -> 111
                    189 -> 228
                    190 -> 91
                    191 -> 208
                    192 -> 68
                    193 -> 158
                    194 -> 22
                    195 -> 119
                    196 -> 190
                    197 -> 216
                    198 -> 169
                    199 -> 2
                    200 -> 213
                    201 -> 249
                    202 -> 172
                    203 -> 77
                    204 -> 125
                    205 -> 147
                    206 -> 104
                    207 -> 92
                    208 -> 154
                    209 -> 97
                    210 -> 116
                    211 -> 176
                    212 -> 215
                    213 -> 75
                    214 -> 40
                    215 -> 212
                    216 -> 121
                    217 -> 108
                    218 -> 130
                    219 -> 93
                    220 -> 223
                    221 -> 206
                    222 -> 149
                    223 -> 123
                    224 -> 66
                    225 -> 165
                    226 -> 229
                    227 -> 219
                    228 -> 128
                    229 -> 137
                    230 -> 26
                    231 -> 151
                    232 -> 28
                    233 -> 39
                    234 -> 129
                    235 -> 180
                    236 -> 126
                    237 -> 5
                    238 -> 221
                    239 -> 168
                    240 -> 143
                    241 -> 152
                    242 -> 222
                    243 -> 209
                    244 -> 8
                    245 -> 177
                    246 -> 186
                    247 -> 45
                    248 -> 161
                    249 -> 136
                    250 -> 150
                    251 -> 67
                    252 -> 248
                    253 -> 236
                    254 -> 184
                    else -> 29
                }
                // The low byte of the seed feeds the key for even positions and the next byte the
                // key for odd positions.
                val seed = charKey xor sharedKey
                // Subtraction wraps into 0-255: low byte 10 with offset 30 gives -20, then 236.
                var evenKey = (seed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((seed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Each key is rotated right by 3 bits within a byte and then XORed with the
                // character just decoded, so every character depends on those before it at the
                // same parity. A key of 8 with a decoded character 0 becomes 1.
                for (i in charArray.indices) {
                    if (i % 2 == 0) {
                        charArray[i] = (charArray[i].code xor evenKey).toChar()
                        evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor charArray[i].code) and 0xff
                    } else {
                        charArray[i] = (charArray[i].code xor oddKey).toChar()
                        oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor charArray[i].code) and 0xff
                    }
                }
                // Interned and stored, so repeated calls return the same instance.
                decodedStrings[index] = String(charArray).intern()
            }
            return decodedStrings[index]!!
        }
    }
}

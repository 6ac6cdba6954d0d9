/*
 * Serves a browser resource request by forwarding it to a remote model and streaming the answer
 * back to CEF. processRequest sends the request through model.resourceRequest and, when the result
 * arrives, stores the response model and tells CEF to continue or cancel. getResponseHeaders then
 * copies that stored response into CEF's response object. readResponse hands out bytes from a
 * local buffer and refills it by asking responseModel.nextDataChunk for one chunk at a time. One
 * shared lifetime is bound to every remote call, cancel terminates it, and debug messages are
 * built lazily with browser and request ids in front.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import java.nio.ByteBuffer
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

/**
 * Calls must come in order: processRequest has to succeed before getResponseHeaders or
 * readResponse, because both read the lateinit responseModel and would throw
 * UninitializedPropertyAccessException otherwise.
 */
class FrontendCefResourceHandler(private val browserId: Int,
                                 private val model: RdCefBrowser,
                                 private val frame: RdCefFrame?,
                                 private val requestId: Long,
                                 private val callbackScheduler: IScheduler
  ) : CefResourceHandler {
    /**
     * Passed to every startAndAdviseOn call in this class, so terminating it in cancel ends the
     * lifetime of both the request call and any pending chunk call.
     */
    private val lifetime = LifetimeDefinition()
    /**
     * Assigned only in the Success branch of processRequest; after a cancelled or faulted request
     * it stays uninitialized.
     */
    private lateinit var responseModel: RdCefResponse
    /**
     * The registry value is in kilobytes, with fallback 16 and bounds 1 to 1024, so the default
     * gives 16 * 1024 = 16384 bytes and the range is 1024 to 1048576 bytes.
     */
    private val packetSize = Registry.intValue(
      decryptString(1945078800 - 17737, 1945078800 - 10277, 136431581216804L.toInt()), 16, 1, 1024) * 1024
    /**
     * Flipping a fresh buffer sets limit and position to 0, so remaining() is 0 and the first
     * readResponse call goes straight to fetching a chunk.
     */
    private val buffer: ByteBuffer = ByteBuffer.allocate(packetSize).flip()
    /**
     * Becomes true once a fetched chunk leaves room in the buffer; readResponse then returns false
     * after the buffer drains.
     */
    private var eof = false

    /**
     * Returns at once; the outcome reaches CEF later through callback.Continue or callback.cancel
     * from the result handler.
     */
    override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
      log { decryptString(-259256460 - 20092, 259256460 + (-32137).toChar().code, 25245558490633L.toInt()) + request }
      // frame may be null and is passed into the request model as it is.
      val requestModel = RdCefResourceRequest(request.toModel(), frame)
      startAndAdviseOn(model.resourceRequest, lifetime, callbackScheduler, requestModel) {
        when (it) {
          is RdTaskResult.Success -> {
            responseModel = it.value
            log {
              decryptString(2107212390 - (-1126).toChar().code, 2107212390 - (-30188).toChar().code,
                            89371786641471L.toInt()) + responseModel.printToString()
            }
            // A negative status counts as failure, so -1 cancels while 0 or 200 lets CEF go on to
            // ask for headers.
            if (responseModel.status < 0) {
              callback.cancel()
            }
            else {
              callback.Continue()
            }
          }
          is RdTaskResult.Cancelled -> {
            log { decryptString(1026933450 - (-16473).toChar().code, -1026933450 - -28448, 77538071479761L.toInt()) }
            // A cancelled remote call cancels the CEF request; responseModel is left unset.
            callback.cancel()
          }
          is RdTaskResult.Fault -> {
            log { decryptString(-1957006170 - 29389, -1957006170 - 14308, 110267033323308L.toInt()) }
            callback.cancel()
          }
        }
      }
      // True tells CEF the request is handled and that it should wait for the callback.
      return true
    }

    override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
      log { decryptString(1268233320 - (-24760).toChar().code, -1268233320 - -31448, 108882984113108L.toInt()) }
      // The numeric error code from the remote side is mapped to CEF's ErrorCode enum.
      response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
      response.status = responseModel.status
      response.statusText = responseModel.statusText
      response.mimeType = responseModel.mimeType
      // associate keeps the last value for a repeated name, so two headers both named "Set-Cookie"
      // arrive as one entry holding the second value.
      val headersMap = responseModel.headers.associate { it.name to it.value }
      response.setHeaderMap(headersMap)
      responseLengthRef.set(responseModel.length)
      redirectUrlRef.set(responseModel.redirectUrl)
    }

    /**
     * Works in two phases: serve bytes already in the buffer, or, when it is empty, start an
     * asynchronous fetch and report 0 bytes for now.
     */
    override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
      if (buffer.remaining() > 0) {
        // With bytesToRead 4096 and 16384 bytes buffered, 4096 are copied; with 100 buffered, only
        // 100 are copied.
        val size = bytesToRead.coerceAtMost(buffer.remaining())
        buffer.get(dataOut, 0, size)
        bytesRead.set(size)
        log {
          decryptString(1253029200 - 17468, 1253029200 - (-23394).toChar().code, 15020753647587L.toInt()) + size +
          decryptString(1253029200 - 17467, 1253029200 - 19118, 15020753647587L.toInt())
        }
        return true
      }
      bytesRead.set(0)
      // Returning false with 0 bytes tells CEF the response body has ended.
      if (eof) {
        log { decryptString(1817809830 + (-2267).toChar().code, 1817940900 - (-5953).toChar().code, 80463735196722L.toInt()) }
        return false
      }
      // Resets position to 0 and limit to capacity so the incoming chunk can be written from the
      // start.
      buffer.clear()
      log { decryptString(-1680841680 - 2884, 1680841680 + 22952, 40950832324116L.toInt()) }
      // Asks for at most the buffer's capacity; returning true with bytesRead 0 below makes CEF
      // wait for callback.Continue.
      startAndAdviseOn(responseModel.nextDataChunk, lifetime, callbackScheduler, buffer.capacity()) {
        when (it) {
          is RdTaskResult.Success -> {
            // With capacity 16384, a 16384-byte chunk fills the buffer and leaves eof false, while
            // a 5000-byte chunk sets it true; when the body length is an exact multiple of
            // capacity, one extra fetch brings 0 bytes, sets eof, and the next read returns false.
            buffer.put(it.value)
            // a chunk that does not fill the buffer is the last one
            eof = buffer.hasRemaining()
            // Switches the buffer to reading: limit becomes the number of bytes written and
            // position returns to 0.
            buffer.flip()
            log {
              decryptString(-720098580 + -(-535).toChar().code, -720098580 + -(-11426).toChar().code,
                            75148322614265L.toInt()) + eof
            }
            // CEF then calls readResponse again, which now finds bytes in the buffer or, after an
            // empty last chunk, ends the body.
            callback.Continue()
          }
          is RdTaskResult.Cancelled -> {
            log { decryptString(-691656390 - 1223, -691656390 - 5363, 53205363204750L.toInt()) }
            callback.cancel()
          }
          is RdTaskResult.Fault -> {
            log { decryptString(-501342750 - -26091, 501342750 - (-30755).toChar().code, 88179472237873L.toInt()) }
            callback.cancel()
          }
        }
      }
      return true
    }

    override fun cancel() {
      log { decryptString(-236712420 - -8819, -236712420 - -23459, 4419284645488L.toInt()) }
      // Any result that arrives after this is no longer delivered to the handlers bound to this
      // lifetime.
      lifetime.terminate()
    }

    /**
     * messageProvider is only invoked when debug logging is on, so string building and lookups are
     * skipped otherwise.
     */
    private fun log(messageProvider: () -> String) {
      if (!LOG.isDebugEnabled) {
        return
      }
      // One seed is shared by the three prefix lookups below.
      val seed = 39906800744673L.toInt()
      LOG.debug(decryptString(-2035386030 - -17595, 2035386030 - 19519, seed) + browserId +
                decryptString(-2035386030 - -17596, 2035386030 - 23503, seed) + requestId +
                decryptString(-2035386030 - -17597, -2035386030 - -14522, seed) + messageProvider())
    }

    /**
     * The tables are shared by all instances and hold 31 entries each.
     */
    companion object {
      /**
       * Applied cyclically by character position within a segment, with j % 7 picking the entry.
       */
      private val KEYS = intArrayOf(127, 10, 110, 6, 98, 67, 88)
      private val encryptedStrings: Array<String?> = arrayOfNulls(31)
      /**
       * Cache for decryptString, filled lazily one index at a time.
       */
      private val decryptedStrings: Array<String?> = arrayOfNulls(31)

      // Unpacks the length-prefixed segments of both blobs into encryptedStrings
      init {
        // Runs on across both blobs, so the segments of the second blob follow those of the first
        // in encryptedStrings.
        var count = 0
        // Each triple gives a blob, the length of its first segment and a per-blob salt.
        for ((blob, firstLength, salt) in listOf(Triple("", 5, 5), Triple("", 19, 105))) {
          var position = 0
          var length = firstLength
          while (true) {
            val chars = blob.substring(position, position + length).toCharArray()
            for (j in chars.indices) {
              // j restarts at 0 for each segment, so the KEYS cycle begins fresh with every
              // string.
              chars[j] = (chars[j].code xor (salt xor KEYS[j % 7])).toChar()
            }
            encryptedStrings[count++] = String(chars).intern()
            position += length
            if (position >= blob.length) {
              break
            }
            // After a segment, the next character holds the length of the following one and is
            // skipped before that segment is read.
            length = blob[position].code
            position++
          }
        }
      }

      /**
       * The computed index must fall within 0..30 for both arrays; each entry is decoded once,
       * interned and returned from the cache afterwards.
       */
      private fun decryptString(indexKey: Int, charKey: Int, seed: Int): String {
        // Masking to 16 bits keeps the index non-negative even when the XOR of the inputs is
        // negative.
        val index = (indexKey xor seed xor 0x6E1) and 0xFFFF
        if (decryptedStrings[index] == null) {
          val array = encryptedStrings[index]!!.toCharArray()
          // The low byte of the first character selects an offset from the table below; values not
          // listed fall to 8.
          val keyIndex = array[0].code and 0xFF
          val keyOffset = when (keyIndex) {
            0 -> 162
            1 -> 109
            2 -> 31
            3 -> 186
            4 -> 98
            5 -> 151
            6 -> 103
            7 -> 134
            8 -> 220
            9 -> 104
            10 -> 17
            11 -> 177
            12 -> 231
            13 -> 22
            14 -> 170
            15 -> 250
            16 -> 175
            17 -> 218
            18 -> 243
            19 -> 241
            20 -> 248
            21 -> 56
            22 -> 52
            23 -> 86
            24 -> 29
            25 -> 244
            26 -> 150
            27 -> 71
            28 -> 240
            29 -> 126
            30 -> 140
            31 -> 210
            32 -> 120
            33 -> 92
            34 -> 212
            35 -> 133
            36 -> 147
            37 -> 21
            38 -> 235
            39 -> 194
            40 -> 139
            41 -> 19
            42 -> 107
            43 -> 190
            44 -> 59
            45 -> 124
            46 -> 197
            47 -> 5
            48 -> 209
            49 -> 130
            50 -> 45
            51 -> 36
            52 -> 11
            53 -> 69
            54 -> 99
            55 -> 9
            56 -> 142
            57 -> 167
            58 -> 25
            59 -> 20
            60 -> 191
            61 -> 160
            62 -> 144
            63 -> 165
            64 -> 87
            65 -> 3
            66 -> 159
            67 -> 14
            68 -> 221
            69 -> 196
            70 -> 37
            71 -> 33
            72 -> 10
            73 -> 38
            74 -> 51
            75 -> 116
            76 -> 233
            77 -> 145
            78 -> 193
            79 -> 182
            80 -> 101
            81 -> 111
            82 -> 15
            83 -> 110
            84 -> 161
            85 -> 184
            86 -> 149
            87 -> 187
            88 -> 108
            89 -> 163
            90 -> 141
            91 -> 41
            92 -> 112
            93 -> 135
            94 -> 65
            95 -> 138
            96 -> 204
            97 -> 228
            98 -> 2
            99 -> 118
            100 -> 200
            101 -> 215
            102 -> 203
            103 -> 88
            104 -> 61
            105 -> 131
            106 -> 217
            107 -> 214
            108 -> 44
            109 -> 125
            110 -> 58
            111 -> 27
            112 -> 24
            113 -> 90
            114 -> 146
            115 -> 50
            116 -> 128
            117 -> 211
            118 -> 94
            119 -> 78
            120 -> 73
            121 -> 6
            122 -> 60
            123 -> 169
            124 -> 172
            125 -> 39
            126 -> 152
            127 -> 183
            128 -> 67
            129 -> 137
            130 -> 252
            131 -> 173
            132 -> 237
            133 -> 143
            134 -> 83
            135 -> 72
            136 -> 117
            137 -> 195
            138 -> 153
            139 -> 97
            140 -> 253
            141 -> 100
            142 -> 119
            143 -> 43
            144 -> 40
            145 -> 76
            146 -> 232
            147 -> 105
            148 -> 4
            149 -> 236
            150 -> 179
            151 -> 121
            152 -> 216
            153 -> 53
            154 -> 156
            155 -> 102
            156 -> 57
            157 -> 66
            158 -> 188
            159 -> 222
            160 -> 85
            161 -> 181
            162 -> 64
            163 -> 230
            164 -> 171
            165 -> 202
            166 -> 155
            167 -> 68
            168 -> 93
            169 -> 154
            170 -> 89
            171 -> 80
            172 -> 12
            173 -> 114
            174 -> 199
            175 -> 46
            176 -> 47
            177 -> 229
            178 -> 62
            179 -> 226
            180 -> 206
            181 -> 198
            182 -> 115
            183 -> 157
            184 -> 201
            185 -> 180
            186 -> 16
            187 -> 234
            188 -> 219
            189 -> 54
            190 -> 106
            191 -> 84
            192 -> 189
            193 -> 127
            194 -> 251
            195 -> 166
            196 -> 254
            197 -> 249
            198 -> 35
            199 -> 255
            200 -> 23
            201 -> 174
            202 -> 7
            203 -> 55
            204 -> 129
            205 -> 13
            206 -> 176
            207 -> 113
            208 -> 122
            209 -> 242
            210 -> 205
            211 -> 77
            212 -> 70
            213 -> 239
            214 -> 223
            215 -> 49
            216 -> 32
            217 -> 0
            218 -> 95
            219 -> 246
            220 -> 238
            221 -> 185
            222 -> 28
            223 -> 74
            224 -> 34
            225 -> 208
            226 -> 136
            227 -> 42
            228 -> 91
            229 -> 30
            230 -> 48
            231 -> 82
            232 -> 96
            233 -> 225
            234 -> 158
            235 -> 178
            236 -> 247
            237 -> 245
            238 -> 79
            239 -> 224
            240 -> 148
            241 -> 168
            242 -> 192
            243 -> 18
            244 -> 164
            245 -> 1
            246 -> 75
            247 -> 63
            248 -> 26
            249 -> 123
            250 -> 132
            251 -> 207
            252 -> 213
            253 -> 227
            254 -> 81
            else -> 8
          }

          // key1 starts from the low byte of mixed and key2 from the next byte, each minus the
          // offset and wrapped into 0..255, e.g. 10 - 31 = -21 becomes 235.
          val mixed = charKey xor seed
          var key1 = (mixed and 0xFF) - keyOffset
          if (key1 < 0) key1 += 256
          var key2 = ((mixed and 0xFFFF) ushr 8) - keyOffset
          if (key2 < 0) key2 += 256
          // Even positions use key1 and odd ones use key2; after each character its key is rotated
          // right by three bits within a byte and XORed with the decoded character, so every
          // output depends on the ones before it.
          for (i in array.indices) {
            if (i % 2 == 0) {
              array[i] = (array[i].code xor key1).toChar()
              key1 = (((key1 ushr 3) or (key1 shl 5)) xor array[i].code) and 0xFF
            }
            else {
              array[i] = (array[i].code xor key2).toChar()
              key2 = (((key2 ushr 3) or (key2 shl 5)) xor array[i].code) and 0xFF
            }
          }

          // Interning lets repeated lookups return the same String instance.
          decryptedStrings[index] = String(array).intern()
        }

        return decryptedStrings[index]!!
      }
    }
  }
/**
 * File-level logger used only by log, which checks the debug level before building any message.
 */
private val LOG = com.intellij.openapi.diagnostic.logger<FrontendCefResourceHandler>()

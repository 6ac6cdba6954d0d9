/*
 * Forwards each CEF resource request over a java.net URLConnection and hands the reply back to CEF
 * piece by piece. CEF calls processRequest first, which opens the connection, copies the request
 * headers and, for HTTP, sets the method and writes any body. After that, getResponseHeaders
 * copies headers, status, MIME type and length from the same connection, and readResponse streams
 * the body in chunks. The single connection field is the state they share. The companion object
 * decodes log message prefixes on demand and caches them.
 */
package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.cef.asByteArray
import org.cef.callback.CefCallback
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * Serves CEF resource requests by forwarding them through a [URLConnection].
 */
class BackendDefaultCefResourceHandler : CefResourceHandler {
  /**
   * Assigned only by processRequest; getResponseHeaders and readResponse read it without checking,
   * so they rely on processRequest having reached the assignment first.
   */
  private lateinit var connection: URLConnection

  /**
   * Returns true after calling callback.Continue(), or false without touching the callback when
   * any IOException occurs, including a malformed URL thrown before connection is assigned.
   */
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    try {
      connection = URL(request.url).openConnection()
      connection.apply {
        // Request headers
        val headers = HashMap<String, String>()
        // getHeaderMap fills the map passed in; since it is a HashMap, each header name carries a
        // single value here.
        request.getHeaderMap(headers)
        for ((key, value) in headers) {
          setRequestProperty(key, value)
        }
        // Only HTTP connections take the redirect, method and body settings; any other scheme is
        // used as opened.
        when (this) {
          is HttpURLConnection -> {
            // Don't follow redirects transparently
            instanceFollowRedirects = false

            // setRequestMethod throws ProtocolException, an IOException, for a method HTTP does
            // not accept, so that case ends in the catch below and returns false.
            requestMethod = request.method

            // A body is written only when asByteArray yields non-null; doOutput must be set before
            // outputStream is requested, or the request cannot carry a body.
            request.postData.asByteArray()?.let { postData ->
              doOutput = true
              // use closes the buffered stream, so the whole body is flushed before
              // getResponseHeaders asks for the response.
              outputStream.buffered().use { it.write(postData) }
            }
          }
          else -> {
            // No setup necessary for protocol independent URLConnection
          }
        }
      }
    }
    catch (e: IOException) {
      // Logged at debug level with the request URL appended; CEF then treats the request as not
      // handled.
      LOG.debug(decodeString(1969195680 + 3785, 1969195680 + 11431, 123551354987726L.toInt()) + request.url, e)
      return false
    }
    // Signals CEF that getResponseHeaders may now be called.
    callback.Continue()
    return true
  }

  /**
   * Reading headerFields makes the connection fetch the response if it has not already done so.
   */
  override fun getResponseHeaders(response: CefResponse, responseLength: IntRef, redirectUrl: StringRef) {
    // Response headers
    for ((header, values) in connection.headerFields) {
      // HttpURLConnection lists the status line under a null key, which is skipped; several values
      // for one name are joined with ", ".
      if (header != null) {
        response.setHeaderByName(header, values.joinToString(), true)
      }
    }

    // Response status code
    response.status = when (val conn = connection) {
      is HttpURLConnection -> {
        try {
          // responseCode itself yields -1 when the reply has no valid status line, and an
          // IOException is mapped to -1 as well.
          conn.responseCode
        } catch (e: IOException) {
          LOG.debug(decodeString(1926551298, 1926554897, 55678029490856L.toInt()), e)
          -1
        }
      }
      else -> HttpURLConnection.HTTP_OK
    }

    // Response mime type (strip optional charset specifier)
    response.mimeType = connection.contentType?.substringBefore(';')

    // contentLength is -1 when the length is unknown, and that value is passed to CEF unchanged.
    responseLength.set(connection.contentLength)
  }

  /**
   * Reads at most bytesToRead bytes into the start of dataOut. A positive count, such as 512, is
   * stored in bytesRead and returns true so CEF asks again. A count of 0, end of stream (-1) or an
   * IOException (also -1) returns false, which ends the response.
   */
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback) =
      connection.run {
        try {
          inputStream.read(dataOut, 0, bytesToRead)
        }
        catch (e: IOException) {
          LOG.debug(decodeString(1939573860 + 3271, 1939573860 + 16601, 105714385429658L.toInt()), e)
          -1
        }
      }.let { bytesReadLoc ->
        if (bytesReadLoc > 0) {
          bytesRead.set(bytesReadLoc)
          true
        }
        else {
          false
        }
      }

  /**
   * Does nothing if processRequest never assigned a connection; otherwise any IOException from
   * closing is ignored.
   */
  override fun cancel() {
    if (!::connection.isInitialized) {
      return
    }
    try {
      connection.inputStream.close()
    }
    catch (e: IOException) {
      // Best-effort close
    }
  }

  companion object {
    private val LOG = logger<BackendDefaultCefResourceHandler>()
    /**
     * Filled once in init; decodedStrings is a cache with the same 17 slots, matched to these by
     * index.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(17)
      // unpackStrings returns the next free slot, so the second call appends its strings after the
      // first call's.
      val count = unpackStrings("", 7, 36, strings, 0)
      unpackStrings("", 8, 40, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(17)
    }

    // A packed blob is a sequence of chunks, each chunk after the first preceded by its length
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (index in chars.indices) {
          val mask = when (index % 7) {
            0 -> 1
            1 -> 106
            2 -> 41
            3 -> 59
            4 -> 127
            5 -> 119
            else -> 72
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= packed.length) {
          return count
        }
        length = packed[position].code
        position++
      }
    }

    /**
     * The slot index is the low 16 bits of indexKey XOR callKey XOR a constant. The first char of
     * the stored string selects tableKey from the table below. Two running keys, one for even and
     * one for odd positions, come from the low two bytes of seed XOR callKey.
     */
    private fun decodeString(indexKey: Int, seed: Int, callKey: Int): String {
      val index = (indexKey xor callKey xor 0xffffbda1.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val tableKey = when (chars[0].code and 0xff) {
          0 -> 2
          1 -> 5
          2 -> 74
          3 -> 188
          4 -> 135
          5 -> 33
          6 -> 39
          7 -> 109
          8 -> 156
          9 -> 138
          10 -> 80
          11 -> 46
          12 -> 251
          13 -> 202
          14 -> 92
          15 -> 215
          16 -> 212
          17 -> 191
          18 -> 229
          19 -> 183
          20 -> 106
          21 -> 108
          22 -> 184
          23 -> 44
          24 -> 235
          25 -> 129
          26 -> 51
          27 -> 18
          28 -> 38
          29 -> 10
          30 -> 84
          31 -> 120
          32 -> 154
          33 -> 164
          34 -> 16
          35 -> 140
          36 -> 21
          37 -> 13
          38 -> 194
          39 -> 238
          40 -> 128
          41 -> 161
          42 -> 160
          43 -> 107
          44 -> 86
          45 -> 9
          46 -> 40
          47 -> 67
          48 -> 42
          49 -> 241
          50 -> 143
          51 -> 8
          52 -> 24
          53 -> 64
          54 -> 178
          55 -> 163
          56 -> 48
          57 -> 170
          58 -> 27
          59 -> 35
          60 -> 45
          61 -> 65
          62 -> 36
          63 -> 225
          64 -> 131
          65 -> 172
          66 -> 209
          67 -> 78
          68 -> 70
          69 -> 105
          70 -> 159
          71 -> 242
          72 -> 250
          73 -> 124
          74 -> 85
          75 -> 246
          76 -> 26
          77 -> 54
          78 -> 203
          79 -> 6
          80 -> 197
          81 -> 147
          82 -> 52
          83 -> 221
          84 -> 133
          85 -> 208
          86 -> 139
          87 -> 219
          88 -> 88
          89 -> 113
          90 -> 234
          91 -> 99
          92 -> 119
          93 -> 145
          94 -> 232
          95 -> 248
          96 -> 69
          97 -> 73
          98 -> 97
          99 -> 0
          100 -> 157
          101 -> 115
          102 -> 60
          103 -> 185
          104 -> 244
          105 -> 193
          106 -> 213
          107 -> 151
          108 -> 32
          109 -> 50
          110 -> 72
          111 -> 171
          112 -> 177
          113 -> 195
          114 -> 7
          115 -> 17
          116 -> 142
          117 -> 41
          118 -> 236
          119 -> 252
          120 -> 182
          121 -> 102
          122 -> 117
          123 -> 4
          124 -> 23
          125 -> 91
          126 -> 187
          127 -> 152
          128 -> 214
          129 -> 218
          130 -> 228
          131 -> 118
          132 -> 75
          133 -> 83
          134 -> 82
          135 -> 3
          136 -> 87
          137 -> 134
          138 -> 93
          139 -> 30
          140 -> 12
          141 -> 180
          142 -> 14
          143 -> 148
          144 -> 22
          145 -> 192
          146 -> 162
          147 -> 47
          148 -> 89
          149 -> 155
          150 -> 126
          151 -> 245
          152 -> 144
          153 -> 149
          154 -> 59
          155 -> 158
          156 -> 206
          157 -> 29
          158 -> 95
          159 -> 130
          160 -> 211
          161 -> 231
          162 -> 220
          163 -> 90
          164 -> 132
          165 -> 19
          166 -> 53
          167 -> 77
          168 -> 49
          169 -> 127
          170 -> 204
          171 -> 210
          172 -> 66
          173 -> 226
          174 -> 207
          175 -> 239
          176 -> 199
          177 -> 43
          178 -> 222
          179 -> 169
          180 -> 168
          181 -> 237
          182 -> 216
          183 -> 196
          184 -> 28
          185 -> 61
          186 -> 20
          187 -> 122
          188 -> 200
          189 -> 137
          190 -> 111
          191 -> 201
          192 -> 254
          193 -> 98
          194 -> 11
          195 -> 100
          196 -> 176
          197 -> 79
          198 -> 247
          199 -> 15
          200 -> 253
          201 -> 68
          202 -> 31
          203 -> 243
          204 -> 101
          205 -> 1
          206 -> 58
          207 -> 104
          208 -> 116
          209 -> 166
          210 -> 217
          211 -> 175
          212 -> 110
          213 -> 136
          214 -> 205
          215 -> 103
          216 -> 255
          217 -> 189
          218 -> 167
          219 -> 56
          220 -> 76
          221 -> 224
          222 -> 153
          223 -> 63
          224 -> 121
          225 -> 174
          226 -> 94
          227 -> 249
          228 -> 146
          229 -> 123
          230 -> 62
          231 -> 173
          232 -> 179
          233 -> 198
          234 -> 34
          235 -> 240
          236 -> 37
          237 -> 230
          238 -> 186
          239 -> 55
          240 -> 141
          241 -> 227
          242 -> 181
          243 -> 150
          244 -> 25
          245 -> 112
          246 -> 233
          247 -> 71
          248 -> 57
          249 -> 165
          250 -> 96
          251 -> 114
          252 -> 81
          253 -> 125
          254 -> 223
          else -> 190
        }
        val mixed = seed xor callKey
        // Subtracts tableKey and wraps into 0..255; for example, a low byte of 10 with tableKey 20
        // gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - tableKey
        if (evenKey < 0) {
          evenKey += 256
        }
        // ushr 8 takes the second byte of mixed, so the odd key starts from a byte independent of
        // the even key.
        var oddKey = ((mixed and 0xffff) ushr 8) - tableKey
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // Rotates the key right by 3 within 8 bits and mixes in the decoded char, so each even
            // position's key depends on the chars decoded before it; a key of 1 rotates to 32
            // before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Cached and interned, so later calls for the same slot return this string and ignore
        // their seed and callKey.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}

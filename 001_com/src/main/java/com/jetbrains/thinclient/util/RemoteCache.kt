/*
 * Adapts a remote managed cache to the ManagedCache interface for byte-array keys and values.
 * Building an instance starts a request, in the given coroutine scope, that creates the remote
 * cache under an id made from the cache name and project and returns its stored entries as a flow.
 * entries() awaits that flow. put, get and remove first wait for the request to finish, then call
 * the remote API with the same id. The companion holds a six-slot table of masked strings: its
 * initializer unpacks them once, and decodeString decodes each slot on first use when the id is
 * built.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

class RemoteCache(cacheName: String, serDeVersion: Int, coroutineScope: CoroutineScope, project: Project) :
  ManagedCache<ByteArray, ByteArray> {
  /**
   * Property initializers run in declaration order, so cacheId is set before the async block below
   * reads it; the name is joined with a decoded suffix and scoped to the project.
   */
  private val cacheId = CacheId(cacheName + decodeString(-2112095784, -2112118406, 26961692585606L.toInt()), projectId = project.projectId())

  // The remote cache is created eagerly; every operation waits for it first
  private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>> =
    coroutineScope.async {
      // async starts at once by default, so the remote cache is created when the object is built,
      // not on first use; serDeVersion is passed in the build params.
      RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
    }

  /**
   * await suspends until creation finishes and rethrows its failure, so a failed creation surfaces
   * to callers of entries().
   */
  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = remoteContentDeferred.await()

  private suspend fun ensureReadyForWork() {
    // Unlike await, join returns normally even when creation failed, so callers go on to their
    // remote call; it throws only if the calling coroutine is cancelled.
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    // Nothing is kept locally; each write is a remote call keyed by cacheId.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    // Returns whatever the remote API gives for the key, null included, since there is no local
    // copy to consult.
    return RemoteManagedCacheApi.getInstance().get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    // Removal is sent as a put with a null value rather than as a separate call.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
  }

  companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Six slots filled in order: each unpack call returns the next free index, and the second
      // call starts from it.
      val strings = arrayOfNulls<String>(6)
      var count = 0
      count = unpackSegments("", '\t'.code, 25, strings, count)
      unpackSegments("", '/'.code, 108, strings, count)
      encodedStrings = strings
      // A parallel array of the same size holds decoded results, filled lazily by decodeString.
      decodedStrings = arrayOfNulls(6)
    }

    // Splits a packed string into length-prefixed segments and unmasks each of them
    private fun unpackSegments(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // The mask cycles with period 7 over the position inside a segment and restarts at each
          // segment; e.g. i = 8 gives 8 % 7 = 1, so that char is xored with key xor 69.
          val mask = when (i % 7) {
            0 -> 59
            1 -> 69
            2 -> 88
            3 -> 98
            4 -> 59
            5 -> 63
            else -> 98
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        // Each segment fills the next slot, and count is returned so the caller can keep filling.
        target[count++] = String(chars).intern()
        offset += length
        // Stops once offset reaches the end, so no length char is read past the last segment.
        if (offset >= packed.length) {
          return count
        }
        // Later segment lengths are not passed in: each is the code of the single char before that
        // segment, which is why offset then steps past it.
        length = packed[offset].code
        offset++
      }
    }

    // Decodes the stored string selected by index and salt, caching the result
    private fun decodeString(index: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of index xor salt xor 0x175d select the slot, and the result must
      // fall in 0..5 to index the six-slot arrays.
      val slot = (index xor salt xor 0x175d) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first stored char selects a starting offset from the startKey table.
        val startKey = startKey(chars[0].code and 0xff)
        val mixed = seed xor salt
        // The low byte of seed xor salt keys even positions and the next byte keys odd ones, each
        // minus the offset and wrapped into 0..255; a byte of 10 with an offset of 20 gives -10,
        // then 246.
        var evenKey = (mixed and 0xff) - startKey
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - startKey
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each char is unmasked, its key is rotated right by 3 within 8 bits and xored
            // with that unmasked char, so each key depends on every earlier char of the same
            // parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Stored interned, so later calls for the same slot skip the loop and return the same
        // instance.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }

    /**
     * A fixed lookup for selectors 0..254; the caller masks with 0xff, so only 255 reaches the
     * else branch.
     */
    private fun startKey(selector: Int): Int = when (selector) {
      0 -> 86
      1 -> 88
      2 -> 118
      3 -> 244
      4 -> 129
      5 -> 112
      6 -> 125
      7 -> 237
      8 -> 106
      9 -> 226
      10 -> 108
      11 -> 2
      12 -> 140
      13 -> 227
      14 -> 48
      15 -> 77
      16 -> 167
      17 -> 159
      18 -> 185
      19 -> 171
      20 -> 31
      21 -> 222
      22 -> 90
      23 -> 21
      24 -> 175
      25 -> 53
      26 -> 210
      27 -> 200
      28 -> 204
      29 -> 36
      30 -> 103
      31 -> 181
      32 -> 193
      33 -> 243
      34 -> 254
      35 -> 218
      36 -> 188
      37 -> 184
      38 -> 120
      39 -> 154
      40 -> 61
      41 -> 228
      42 -> 73
      43 -> 127
      44 -> 252
      45 -> 93
      46 -> 0
      47 -> 40
      48 -> 100
      49 -> 105
      50 -> 138
      51 -> 153
      52 -> 71
      53 -> 177
      54 -> 145
      55 -> 165
      56 -> 41
      57 -> 55
      58 -> 85
      59 -> 43
      60 -> 84
      61 -> 173
      62 -> 231
      63 -> 17
      64 -> 104
      65 -> 49
      66 -> 67
      67 -> 232
      68 -> 52
      69 -> 176
      70 -> 1
      71 -> 91
      72 -> 97
      73 -> 241
      74 -> 178
      75 -> 212
      76 -> 75
      77 -> 172
      78 -> 126
      79 -> 9
      80 -> 94
      81 -> 164
      82 -> 99
      83 -> 234
      84 -> 248
      85 -> 66
      86 -> 205
      87 -> 63
      88 -> 33
      89 -> 98
      90 -> 136
      91 -> 34
      92 -> 236
      93 -> 216
      94 -> 168
      95 -> 128
      96 -> 180
      97 -> 179
      98 -> 194
      99 -> 23
      100 -> 35
      101 -> 72
      102 -> 239
      103 -> 19
      104 -> 183
      105 -> 56
      106 -> 146
      107 -> 26
      108 -> 111
      109 -> 96
      110 -> 203
      111 -> 107
      112 -> 5
      113 -> 160
      114 -> 47
      115 -> 59
      116 -> 51
      117 -> 83
      118 -> 174
      119 -> 196
      120 -> 133
      121 -> 144
      122 -> 64
      123 -> 65
      124 -> 22
      125 -> 240
      126 -> 198
      127 -> 68
      128 -> 220
      129 -> 170
      130 -> 139
      131 -> 45
      132 -> 156
      133 -> 121
      134 -> 13
      135 -> 27
      136 -> 74
      137 -> 134
      138 -> 169
      139 -> 135
      140 -> 142
      141 -> 197
      142 -> 78
      143 -> 124
      144 -> 8
      145 -> 192
      146 -> 229
      147 -> 81
      148 -> 255
      149 -> 87
      150 -> 82
      151 -> 141
      152 -> 16
      153 -> 57
      154 -> 221
      155 -> 245
      156 -> 116
      157 -> 89
      158 -> 131
      159 -> 251
      160 -> 50
      161 -> 147
      162 -> 208
      163 -> 123
      164 -> 209
      165 -> 150
      166 -> 238
      167 -> 102
      168 -> 235
      169 -> 230
      170 -> 162
      171 -> 58
      172 -> 3
      173 -> 18
      174 -> 60
      175 -> 152
      176 -> 122
      177 -> 10
      178 -> 191
      179 -> 223
      180 -> 25
      181 -> 187
      182 -> 206
      183 -> 4
      184 -> 95
      185 -> 219
      186 -> 7
      187 -> 249
      188 -> 242
      189 -> 115
      190 -> 29
      191 -> 54
      192 -> 143
      193 -> 250
      194 -> 79
      195 -> 92
      196 -> 119
      197 -> 132
      198 -> 42
      199 -> 32
      200 -> 44
      201 -> 24
      202 -> 217
      203 -> 12
      204 -> 15
      205 -> 11
      206 -> 163
      207 -> 213
      208 -> 211
      209 -> 190
      210 -> 76
      211 -> 224
      212 -> 158
      213 -> 233
      214 -> 37
      215 -> 161
      216 -> 6
      217 -> 14
      218 -> 202
      219 -> 20
      220 -> 38
      221 -> 101
      222 -> 225
      223 -> 137
      224 -> 199
      225 -> 62
      226 -> 117
      227 -> 182
      228 -> 30
      229 -> 80
      230 -> 157
      231 -> 166
      232 -> 109
      233 -> 201
      234 -> 247
      235 -> 253
      236 -> 149
      237 -> 214
      238 -> 148
      239 -> 189
      240 -> 113
      241 -> 215
      242 -> 195
      243 -> 246
      244 -> 39
      245 -> 130
      246 -> 207
      247 -> 46
      248 -> 110
      249 -> 155
      250 -> 114
      251 -> 151
      252 -> 70
      253 -> 28
      254 -> 186
      else -> 69
    }
  }
}

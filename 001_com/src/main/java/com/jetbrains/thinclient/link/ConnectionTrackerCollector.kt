/*
 * Consumes a stream of connection requests and manages one connection-tracking coroutine at a
 * time. A Disconnect cancels the current tracker and waits for it to stop. A NewConnection either
 * points an active tracker at the new URL through its state flow, or calls LinkConnector.connect
 * and acts on the type of the result. Only a FingerprintSender result starts a tracker; every
 * other result ends the loop. The last process and the last link live in Ref holders supplied by
 * the caller, so their values persist across emit calls. Log text comes from a companion table
 * that is unpacked once and decoded one entry at a time.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.state.ConnectionHolder
import com.jetbrains.thinclient.link.LinkConnectionLoop.ConnectionProcess
import com.jetbrains.thinclient.link.LinkConnectionLoop.Disconnect
import com.jetbrains.thinclient.link.LinkConnectionLoop.NewConnection
import com.jetbrains.thinclient.fingerprint.FingerprintSender
import com.jetbrains.thinclient.fingerprint.Handshake
import com.jetbrains.thinclient.fingerprint.LinkConnectionHandler
import com.jetbrains.thinclient.fingerprint.VersionMismatch
import com.jetbrains.thinclient.session.actions.ActionContext
import com.jetbrains.thinclient.session.ConnectionSettings
import com.jetbrains.thinclient.session.LinkConnector
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the constructor references. Tracker jobs are launched in scope,
 * so cancelling scope also stops them.
 */
internal class ConnectionTrackerCollector(
  private val lastConnection: Ref.ObjectRef<ConnectionProcess?>,
  private val lastLink: Ref.ObjectRef<URI?>,
  private val loop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<ConnectionRequest> {
  override suspend fun emit(value: ConnectionRequest) {
    // Only the low 32 bits reach decode through toInt(), and they serve as the seed for every
    // lookup in this method.
    val stringKey = 102971023449409L
    when(value) {
      is Disconnect -> {
        LinkConnectionLoop.logger.info(decode(-817483590 - -17093, -817483590 - -3132, stringKey.toInt()))
        // cancelAndJoin suspends until the old tracker has finished, so the slot is cleared only
        // after that connection has stopped. If no process is stored, nothing is cancelled.
        lastConnection.element?.job?.cancelAndJoin()
        lastConnection.element = null
      }
      is NewConnection -> {
        val newLink = value.url
        // Switching to a different link first marks the shared ConnectionHolder state as not
        // connected. Repeating the same link leaves that state untouched.
        if (lastLink.element != newLink) {
          ConnectionHolder.state().setConnected(false)
          lastLink.element = newLink
        }

        // This local shadows the property, which is why the assignment in the FingerprintSender
        // branch has to go through this.lastConnection.
        val lastConnection = lastConnection.element
        // A running tracker is reused. Writing new ConnectionSettings into its state flow hands it
        // the new URL, and no second connect is attempted. If the job has already finished, the
        // code falls through to a fresh connect.
        if (lastConnection != null && lastConnection.job.isActive) {
          val connectionFlow = lastConnection.urlFlow
          val oldUrl = connectionFlow.value.uri
          LinkConnectionLoop.logger.info("${decode(-817483590 - -17092, 817483590 - 5129, stringKey.toInt())}$oldUrl${decode(-817483590 - -17091, 817483590 + 2830, stringKey.toInt())}$newLink")
          connectionFlow.value = ConnectionSettings(newLink)
          return
        }

        val flowArguments = ConnectionFlowArguments(
          loop.userName,
          newLink
        )

        // The runtime type of the returned object decides what happens next. FingerprintSender
        // leads to a long-lived tracker, while the other branches log and terminate the loop.
        val flow = LinkConnector.connect(flowArguments)
        when (flow) {
          is FingerprintSender -> {
            LinkConnectionLoop.logger.info(decode(-817483590 - -17086, -817483590 - -9365, stringKey.toInt()))
            // The state flow is created before the launch and stored with the job, so later
            // NewConnection requests can retarget this tracker through the stored
            // ConnectionProcess.
            val newConnection = MutableStateFlow(ConnectionSettings(newLink))
            this.lastConnection.element = ConnectionProcess(
              newConnection,
              scope.launch(CoroutineName(decode(-817483590 - -17085, 817483590 + 5897, stringKey.toInt()))) {
                trackConnection(loop, newConnection, flow)
              }
            )
          }
          is LinkConnectionHandler -> {
            LinkConnectionLoop.logger.error("${decode(-817483590 - -17089, -817483590 - -12421, stringKey.toInt())}$newLink")
            // The loop is terminated right after the error is logged, and no tracker is stored for
            // this link.
            loop.terminate()
          }
          is VersionMismatch -> {
            // build and otherBuild supply the two versions joined into the error message.
            val selfVersion = flow.build()
            val otherVersion = flow.otherBuild()
            LinkConnectionLoop.logger.error("${decode(-817483590 - -17088, -817483590 - -2356, stringKey.toInt())}$selfVersion${decode(-817483590 - -17087, -817483590 - 8174, stringKey.toInt())}$otherVersion")
            loop.terminate()
          }
          is Handshake -> {
            val connectionService = ActionContext.ConnectionServiceProvider.provider().service()
            // The id returned by connect is only logged. The loop then terminates, as in the other
            // branches that start no tracker.
            val linkId = connectionService.connect()
            LinkConnectionLoop.logger.info("${decode(-817483590 - -17090, 817483590 + 4794, stringKey.toInt())}$linkId")
            loop.terminate()
          }
        }
      }
    }
  }

  /**
   * Shared by all instances. Its init block runs once, before decode is first usable, so
   * encodedStrings is filled by the time any lookup happens.
   */
  companion object {
    // Encoded string constants and the cache of their decoded forms.
    private val encodedStrings: Array<String?>
    /**
     * Has the same length as encodedStrings. A null slot means that entry has not been decoded
     * yet.
     */
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(10)
      var count = 0
      var data = ""
      var dataLength = data.length
      // Gives the length of the first chunk. Each later chunk length is read from the character
      // that follows the previous chunk.
      var chunkLength = '6'.code
      var position = -1
      var key = 108
      var lastBlock = false
      // The table is stored in two blocks, each unpacked with its own key.
      while (true) {
        // Steps past the length character, or to index zero on the first pass, so substring starts
        // at the chunk's first character.
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // The per-position masks repeat every seven characters and are combined with the block
          // key, so the same character unpacks differently at different offsets.
          val mask = when (index % 7) {
            0 -> 44
            1 -> 102
            2 -> 8
            3 -> 41
            4 -> 4
            5 -> 115
            else -> 13
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        // The array has ten slots across both blocks, so an eleventh chunk would overflow it.
        strings[count++] = String(chars).intern()
        position += chunkLength
        // position now sits on the next length character. Once it reaches the end of data, the
        // current block is finished.
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        if (lastBlock) {
          break
        }
        // Starts the second block by resetting position and switching to that block's own first
        // chunk length and key. The flag makes the next time a block runs out exit the loop.
        lastBlock = true
        data = ""
        dataLength = data.length
        chunkLength = '\u000f'.code
        position = -1
        key = 113
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(10)
    }

    // Decodes a string constant on first use and caches the result.
    private fun decode(id: Int, salt: Int, seed: Int): String {
      // The low 16 bits of id xor seed xor a fixed constant give the table slot. Any result
      // outside 0..9 throws on the array access.
      val index = (id xor seed xor 0x2e3e) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first stored character selects a shift from a fixed 256-entry table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 39
          1 -> 52
          2 -> 8
          3 -> 221
          4 -> 199
          5 -> 195
          6 -> 62
          7 -> 55
          8 -> 222
          9 -> 226
          10 -> 139
          11 -> 225
          12 -> 246
          13 -> 92
          14 -> 130
          15 -> 213
          16 -> 161
          17 -> 216
          18 -> 231
          19 -> 165
          20 -> 102
          21 -> 83
          22 -> 125
          23 -> 153
          24 -> 96
          25 -> 89
          26 -> 70
          27 -> 36
          28 -> 90
          29 -> 43
          30 -> 22
          31 -> 75
          32 -> 94
          33 -> 244
          34 -> 152
          35 -> 17
          36 -> 65
          37 -> 192
          38 -> 210
          39 -> 217
          40 -> 193
          41 -> 206
          42 -> 207
          43 -> 25
          44 -> 3
          45 -> 60
          46 -> 106
          47 -> 126
          48 -> 229
          49 -> 45
          50 -> 250
          51 -> 223
          52 -> 116
          53 -> 135
          54 -> 2
          55 -> 140
          56 -> 115
          57 -> 110
          58 -> 64
          59 -> 119
          60 -> 76
          61 -> 19
          62 -> 111
          63 -> 47
          64 -> 123
          65 -> 131
          66 -> 57
          67 -> 35
          68 -> 228
          69 -> 234
          70 -> 147
          71 -> 132
          72 -> 211
          73 -> 44
          74 -> 214
          75 -> 32
          76 -> 88
          77 -> 46
          78 -> 196
          79 -> 230
          80 -> 245
          81 -> 16
          82 -> 33
          83 -> 204
          84 -> 151
          85 -> 114
          86 -> 28
          87 -> 112
          88 -> 251
          89 -> 85
          90 -> 99
          91 -> 237
          92 -> 124
          93 -> 42
          94 -> 48
          95 -> 27
          96 -> 107
          97 -> 95
          98 -> 71
          99 -> 121
          100 -> 160
          101 -> 78
          102 -> 117
          103 -> 205
          104 -> 73
          105 -> 200
          106 -> 144
          107 -> 58
          108 -> 190
          109 -> 122
          110 -> 20
          111 -> 202
          112 -> 14
          113 -> 37
          114 -> 172
          115 -> 209
          116 -> 72
          117 -> 171
          118 -> 31
          119 -> 186
          120 -> 169
          121 -> 120
          122 -> 253
          123 -> 103
          124 -> 232
          125 -> 163
          126 -> 61
          127 -> 170
          128 -> 21
          129 -> 100
          130 -> 86
          131 -> 220
          132 -> 218
          133 -> 150
          134 -> 118
          135 -> 148
          136 -> 91
          137 -> 10
          138 -> 145
          139 -> 79
          140 -> 241
          141 -> 137
          142 -> 227
          143 -> 201
          144 -> 51
          145 -> 176
          146 -> 182
          147 -> 185
          148 -> 179
          149 -> 59
          150 -> 34
          151 -> 40
          152 -> 248
          153 -> 97
          154 -> 238
          155 -> 87
          156 -> 108
          157 -> 239
          158 -> 74
          159 -> 98
          160 -> 198
          161 -> 142
          162 -> 224
          163 -> 249
          164 -> 197
          165 -> 50
          166 -> 243
          167 -> 208
          168 -> 67
          169 -> 49
          170 -> 30
          171 -> 136
          172 -> 242
          173 -> 6
          174 -> 212
          175 -> 178
          176 -> 189
          177 -> 158
          178 -> 247
          179 -> 12
          180 -> 254
          181 -> 235
          182 -> 233
          183 -> 26
          184 -> 133
          185 -> 104
          186 -> 56
          187 -> 164
          188 -> 53
          189 -> 63
          190 -> 146
          191 -> 177
          192 -> 174
          193 -> 159
          194 -> 7
          195 -> 180
          196 -> 4
          197 -> 187
          198 -> 101
          199 -> 128
          200 -> 134
          201 -> 66
          202 -> 191
          203 -> 173
          204 -> 219
          205 -> 155
          206 -> 129
          207 -> 23
          208 -> 166
          209 -> 38
          210 -> 175
          211 -> 15
          212 -> 5
          213 -> 82
          214 -> 181
          215 -> 194
          216 -> 143
          217 -> 0
          218 -> 80
          219 -> 11
          220 -> 188
          221 -> 236
          222 -> 18
          223 -> 77
          224 -> 9
          225 -> 167
          226 -> 29
          227 -> 141
          228 -> 215
          229 -> 81
          230 -> 162
          231 -> 13
          232 -> 184
          233 -> 127
          234 -> 168
          235 -> 69
          236 -> 138
          237 -> 24
          238 -> 105
          239 -> 93
          240 -> 149
          241 -> 156
          242 -> 255
          243 -> 109
          244 -> 54
          245 -> 1
          246 -> 113
          247 -> 157
          248 -> 154
          249 -> 84
          250 -> 41
          251 -> 183
          252 -> 252
          253 -> 203
          254 -> 240
          else -> 68
        }
        // salt xor seed supplies two starting keys: its low byte for even positions and its second
        // byte for odd ones. Each key is reduced by the shift modulo 256; for example, a low byte
        // of 10 with a shift of 30 gives -20, which is corrected to 236.
        val mixed = salt xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Each key rotates right by three bits within a byte and mixes in the decoded
            // character. Every character therefore depends on the earlier ones of the same parity,
            // so decoding must run in order from index 0.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The result is cached and interned, so later calls for the same index return the same
        // instance without redoing the work. The cache is not synchronized, so concurrent first
        // calls may both decode, but each stores an equal string.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}

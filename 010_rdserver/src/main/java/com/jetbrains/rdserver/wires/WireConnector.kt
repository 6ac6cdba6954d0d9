/*
 * Collects the connection wires one client offers, picks one of them, and turns a single
 * confirmation outcome into a ConnectionDecision for each wire. The first connect call passes
 * stateFuture to the host; once the host completes it, onStateChanged and handleState complete
 * connectionResult exactly once with the chosen wire and state. Every future returned by connect
 * maps that shared result through decideConnection. onConnectionResult then follows the chosen
 * wire's state, and terminating the lifetime, whether by close or because the wire dropped,
 * reports the connector to the host through onConnectorTerminated.
 */
package com.jetbrains.rdserver.wires

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.wire.ConnectionDecision
import com.intellij.platform.split.connection.wire.ConnectionWire
import com.intellij.platform.split.connection.wire.WireConnected
import com.intellij.platform.split.connection.wire.WireConnecting
import com.intellij.platform.split.connection.wire.WireState
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.ConnectionHandler
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance serves one client; wires, activeWire and the two futures are shared by every
 * connect call made on it.
 */
internal class WireConnector(val host: ConnectionHandler, val clientInfo: ClientInfo, private val trusted: Boolean) {
    val clientName: String
    val clientKey: String
    /**
     * Terminating this runs notifyHostClosed and also ends the subscription to the chosen wire's
     * state, which onConnectionResult binds to lifetime.lifetime.
     */
    private val lifetime: LifetimeDefinition = LifetimeDefinition()
    /**
     * Handed to the host in askConfirmation; its completion value drives onStateChanged.
     */
    private val stateFuture = CompletableFuture<ConnectionState>()
    /**
     * Completed once with the chosen wire, or null, plus the state; CompletableFuture.complete
     * ignores later calls, so the first completion wins.
     */
    private val connectionResult = CompletableFuture<Pair<ConnectionWire?, ConnectionState>>()
    /**
     * Every offered wire in arrival order; the first one is the fallback when no wire became
     * activeWire.
     */
    private val wires = mutableListOf<ConnectionWire>()
    /**
     * Makes sure only the first connect call asks the host for confirmation.
     */
    private val confirmationStarted = AtomicBoolean()
    /**
     * The first wire that passed isWireAllowed; it stays set once assigned.
     */
    private var activeWire: ConnectionWire? = null

    companion object {
        // Log messages are kept encrypted and decoded on first use
        private val encryptedStrings: Array<String?> = decodeStringTable()
        /**
         * Cache filled lazily by decryptString, with one slot per entry of the 22-entry table.
         */
        private val decryptedStrings = arrayOfNulls<String>(22)
        private val LOG = Logger.getInstance(WireConnector::class.java)

        /**
         * Cuts data into chunks and XORs each char with key xor a mask chosen by the char's index
         * mod 7. The char right after a chunk gives the next chunk's length; when data runs out, a
         * second block is read with its own key and first length, after which the loop stops.
         */
        private fun decodeStringTable(): Array<String?> {
            val table = arrayOfNulls<String>(22)
            var count = 0
            var data = ""
            var length = data.length
            var chunkLength = 17
            var position = -1
            var key = 21
            var lastPart = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    val mask = when (index % 7) {
                        0 -> 63
                        1 -> 63
                        2 -> 65
                        3 -> 23
                        4 -> 102
                        5 -> 125
                        else -> 33
                    }
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                    index++
                } while (index < chars.size)
                // Entries are stored in decode order, so the slot number equals the chunk's
                // position across both blocks.
                table[count++] = String(chars).intern()
                position += chunkLength
                if (position < length) {
                    chunkLength = data[position].code
                    continue
                }
                if (lastPart) break
                // The second block of the table is encoded with its own key
                lastPart = true
                data = ""
                length = data.length
                chunkLength = 36
                position = -1
                key = 85
            }
            return table
        }

        /**
         * Returns the cached entry if it is present; otherwise it decodes the table entry once and
         * stores it. The slot comes from first xor key xor 0x3363, masked to 16 bits. Decoding
         * uses two rolling byte keys, one for even positions and one for odd positions, both
         * seeded from second xor key.
         */
        private fun decryptString(first: Int, second: Int, key: Int): String? {
            val index = (first xor key xor 0x3363) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the entry's first char picks an offset; the table is a 256-entry
                // permutation, and the else branch covers 255.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 12
                    1 -> 220
                    2 -> 160
                    3 -> 61
                    4 -> 213
                    5 -> 74
                    6 -> 215
                    7 -> 203
                    8 -> 24
                    9 -> 141
                    10 -> 239
                    11 -> 129
                    12 -> 122
                    13 -> 2
                    14 -> 191
                    15 -> 36
                    16 -> 75
                    17 -> 252
                    18 -> 34
                    19 -> 200
                    20 -> 21
                    21 -> 125
                    22 -> 153
                    23 -> 237
                    24 -> 27
                    25 -> 5
                    26 -> 234
                    27 -> 49
                    28 -> 223
                    29 -> 219
                    30 -> 35
                    31 -> 133
                    32 -> 206
                    33 -> 132
                    34 -> 38
                    35 -> 184
                    36 -> 37
                    37 -> 248
                    38 -> 222
                    39 -> 178
                    40 -> 48
                    41 -> 202
                    42 -> 11
                    43 -> 52
                    44 -> 45
                    45 -> 163
                    46 -> 71
                    47 -> 93
                    48 -> 130
                    49 -> 155
                    50 -> 7
                    51 -> 30
                    52 -> 165
                    53 -> 173
                    54 -> 148
                    55 -> 185
                    56 -> 79
                    57 -> 0
                    58 -> 170
                    59 -> 199
                    60 -> 50
                    61 -> 255
                    62 -> 181
                    63 -> 158
                    64 -> 217
                    65 -> 180
                    66 -> 41
                    67 -> 175
                    68 -> 110
                    69 -> 100
                    70 -> 159
                    71 -> 225
                    72 -> 205
                    73 -> 77
                    74 -> 171
                    75 -> 109
                    76 -> 32
                    77 -> 94
                    78 -> 51
                    79 -> 195
                    80 -> 98
                    81 -> 243
                    82 -> 47
                    83 -> 69
                    84 -> 247
                    85 -> 16
                    86 -> 99
                    87 -> 138
                    88 -> 23
                    89 -> 186
                    90 -> 147
                    91 -> 43
                    92 -> 238
                    93 -> 113
                    94 -> 33
                    95 -> 187
                    96 -> 119
                    97 -> 18
                    98 -> 140
                    99 -> 60
                    100 -> 76
                    101 -> 92
                    102 -> 31
                    103 -> 131
                    104 -> 103
                    105 -> 189
                    106 -> 26
                    107 -> 72
                    108 -> 117
                    109 -> 230
                    110 -> 116
                    111 -> 241
                    112 -> 244
                    113 -> 104
                    114 -> 95
                    115 -> 221
                    116 -> 102
                    117 -> 192
                    118 -> 172
                    119 -> 96
                    120 -> 145
                    121 -> 22
                    122 -> 64
                    123 -> 28
                    124 -> 139
                    125 -> 111
                    126 -> 112
                    127 -> 142
                    128 -> 107
                    129 -> 13
                    130 -> 42
                    131 -> 105
                    132 -> 87
                    133 -> 63
                    134 -> 201
                    135 -> 218
                    136 -> 10
                    137 -> 4
                    138 -> 126
                    139 -> 177
                    140 -> 226
                    141 -> 80
                    142 -> 25
                    143 -> 123
                    144 -> 245
                    145 -> 246
                    146 -> 231
                    147 -> 183
                    148 -> 68
                    149 -> 182
                    150 -> 242
                    151 -> 81
                    152 -> 167
                    153 -> 253
                    154 -> 70
                    155 -> 8
                    156 -> 91
                    157 -> 176
                    158 -> 194
                    159 -> 56
                    160 -> 66
                    161 -> 254
                    162 -> 232
                    163 -> 169
                    164 -> 78
                    165 -> 204
                    166 -> 152
                    167 -> 224
                    168 -> 143
                    169 -> 137
                    170 -> 151
                    171 -> 55
                    172 -> 229
                    173 -> 89
                    174 -> 196
                    175 -> 149
                    176 -> 134
                    177 -> 212
                    178 -> 114
                    179 -> 58
                    180 -> 144
                    181 -> 65
                    182 -> 146
                    183 -> 161
                    184 -> 44
                    185 -> 54
                    186 -> 106
                    187 -> 115
                    188 -> 214
                    189 -> 162
                    190 -> 46
                    191 -> 156
                    192 -> 53
                    193 -> 121
                    194 -> 120
                    195 -> 67
                    196 -> 39
                    197 -> 228
                    198 -> 20
                    199 -> 188
                    200 -> 236
                    201 -> 124
                    202 -> 85
                    203 -> 127
                    204 -> 108
                    205 -> 3
                    206 -> 86
                    207 -> 174
                    208 -> 197
                    209 -> 14
                    210 -> 59
                    211 -> 233
                    212 -> 57
                    213 -> 150
                    214 -> 251
                    215 -> 83
                    216 -> 136
                    217 -> 207
                    218 -> 9
                    219 -> 6
                    220 -> 73
                    221 -> 15
                    222 -> 168
                    223 -> 101
                    224 -> 29
                    225 -> 227
                    226 -> 17
                    227 -> 235
                    228 -> 90
                    229 -> 190
                    230 -> 40
                    231 -> 240
                    232 -> 209
                    233 -> 166
                    234 -> 210
                    235 -> 88
                    236 -> 164
                    237 -> 84
                    238 -> 216
                    239 -> 1
                    240 -> 211
                    241 -> 19
                    242 -> 250
                    243 -> 118
                    244 -> 128
                    245 -> 62
                    246 -> 97
                    247 -> 82
                    248 -> 135
                    249 -> 179
                    250 -> 198
                    251 -> 249
                    252 -> 193
                    253 -> 208
                    254 -> 154
                    else -> 157
                }
                val seed = second xor key
                // Subtracting the offset can go negative; adding 256 keeps the key in 0..255. For
                // example, a low byte of 10 with offset 200 gives -190, which becomes 66.
                var evenKey = (seed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((seed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the byte right by 3 within 8 bits, so 0x81 becomes 0x30, and
                        // then mixes in the decoded char. Each later char of the same parity
                        // therefore depends on all earlier ones.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]
        }
    }

    /**
     * The callbacks are registered here so that a host completion, a close or a result always
     * reaches this instance, even if the event fires right after construction.
     */
    init {
        clientName = clientInfo.name
        clientKey = clientInfo.key
        stateFuture.thenAccept { onStateChanged(it) }
        lifetime.onTermination { notifyHostClosed() }
        connectionResult.handle { result, exception -> onConnectionResult(result, exception) }
    }

    /**
     * Idempotent teardown through the lifetime; it leads to host.onConnectorTerminated.
     */
    fun close() {
        lifetime.terminate()
    }

    /**
     * Returns early once a result exists, so a delayed call after connect has already resolved
     * does nothing. It falls back to wires.first(), which needs at least one wire in the list.
     */
    private fun handleState(state: ConnectionState) {
        if (connectionResult.isDone) return
        val wire = activeWire ?: wires.first()
        if (LOG.isDebugEnabled) {
            val wireId = wire.id
            LOG.debug(
                "${decryptString(-1571853245, 1571878037, 76096658693922L.toInt())}$wireId" +
                    "${decryptString(-1571853246, -1571878630, 76096658693922L.toInt())}$clientName",
                null
            )
        }
        // Completing this result triggers onConnectionResult and every pending decideConnection.
        connectionResult.complete(Pair(wire, state))
    }

    private fun isWireAllowed(wire: ConnectionWire): Boolean {
        // Any null along the chain yields false, so a wire without settings can never become
        // activeWire.
        return wire.connectionInfo?.settings?.isPreferred ?: return false
    }

    /**
     * Later wires skip the host call and simply wait on the same result; only the ClientInfo from
     * the first call reaches the host.
     */
    private fun askConfirmation(info: ClientInfo, wire: ConnectionWire) {
        if (!confirmationStarted.compareAndSet(false, true)) return
        host.askForConfirmationIfNeeded(clientName, info, wire, stateFuture)
    }

    /**
     * Returns a per-wire future. For example, wire A, which is not preferred, arrives first and
     * then preferred wire B: B becomes activeWire, and ACCEPTED yields ACCEPTED for B and DECLINED
     * for A. If no wire is preferred, A is chosen after the delay in onStateChanged.
     */
    fun connect(wire: ConnectionWire, info: ClientInfo): CompletableFuture<ConnectionDecision> {
        if (isWireAllowed(wire) && activeWire == null) {
            if (LOG.isDebugEnabled) {
                LOG.debug(
                    "${decryptString(2012488093, -2012509279, 31492712698616L.toInt())}${wire.id}" +
                        "${decryptString(2012488092, 2012497067, 31492712698616L.toInt())}",
                    null
                )
            }
            // Set before handleState runs, so handleState uses this wire and does not need
            // wires.first() on a list that might still be empty.
            activeWire = wire
            // The state may have arrived earlier, with onStateChanged waiting on its delay for a
            // wire; this resolves at once, and the delayed call later returns early.
            if (stateFuture.isDone) {
                if (LOG.isDebugEnabled) {
                    LOG.debug(
                        "${decryptString(2012488083, 2012511470, 31492712698616L.toInt())}${stateFuture.get()}",
                        null
                    )
                }
                handleState(stateFuture.get())
            }
        }
        // Guarded because connect calls may come from different threads; the wire is recorded
        // whether or not it became active.
        synchronized(wires) { wires.add(wire) }
        if (LOG.isDebugEnabled) {
            LOG.debug(
                "${decryptString(2012488081, -2012508303, 31492712698616L.toInt())}${wire.id}" +
                    "${decryptString(2012488080, -2012500464, 31492712698616L.toInt())}$clientName",
                null
            )
        }
        askConfirmation(info, wire)
        // Each caller gets its own mapping of the shared result, judged against its own wire.
        return connectionResult.handle { result, exception -> decideConnection(wire, result, exception) }
    }

    private fun onStateChanged(state: ConnectionState?) {
        // REJECTED and LIMIT_REACHED finish with a null wire, so decideConnection treats every
        // wire as matching, and onConnectionResult terminates the lifetime.
        when (state) {
            ConnectionState.REJECTED,
            ConnectionState.LIMIT_REACHED -> {
                connectionResult.complete(Pair(null, state))
                return
            }
            else -> Unit
        }

        // No wire has been chosen yet: give the client some time to offer one
        if (activeWire == null) {
            // During these two seconds, a preferred wire arriving through connect becomes
            // activeWire, and handleState will pick it instead of the first wire.
            val f = delayFuture(Duration.ofSeconds(2))
            f.thenAccept { onDelayElapsed(state) }
        } else {
            handleState(state!!)
        }
    }

    /**
     * Runs when the delay future completes; handleState picks whichever wire is active or first at
     * that moment.
     */
    private fun onDelayElapsed(state: ConnectionState?) {
        handleState(state!!)
    }

    private fun notifyHostClosed() {
        if (LOG.isDebugEnabled) {
            LOG.debug(
                "${decryptString(-241598789, 241626191, 78803818335702L.toInt())}$clientName" +
                    "${decryptString(-241598790, 241615811, 78803818335702L.toInt())}",
                null
            )
        }
        // Lets the host drop this connector; this is reached only through lifetime termination.
        host.onConnectorTerminated(this)
    }

    /**
     * A chosen wire is watched for as long as the connector lives; a null wire means the
     * connection was refused, so the connector closes immediately.
     */
    private fun onConnectionResult(result: Pair<ConnectionWire?, ConnectionState>, exception: Throwable?) {
        val wire = result.first?.state
        if (wire != null) {
            wire.advise(lifetime.lifetime, ::onWireStateChanged)
        } else {
            lifetime.terminate()
        }
    }

    /**
     * WireConnected and WireConnecting keep the connector alive; any other state terminates the
     * lifetime, which also stops this subscription.
     */
    private fun onWireStateChanged(l: WireState) {
        when (l) {
            WireConnected -> Unit
            WireConnecting -> return
            else -> lifetime.terminate()
        }
    }

    private fun decideConnection(wire: ConnectionWire, result: Pair<ConnectionWire?, ConnectionState>, exception: Throwable?): ConnectionDecision {
        val (w, state) = result
        if (LOG.isDebugEnabled) {
            LOG.debug(
                "${decryptString(-1601434947, 1601417480, 16319274301903L.toInt())}${wire.id}" +
                    "${decryptString(-1601434946, -1601412844, 16319274301903L.toInt())}${w?.id}" +
                    "${decryptString(-1601434945, 1601419436, 16319274301903L.toInt())}$state",
                null
            )
        }
        // Identity comparison: only the exact chosen instance is accepted, and a null result wire
        // accepts every caller so that each one learns of a rejection or reached limit.
        val accepted = w == null || w === wire
        if (LOG.isDebugEnabled) {
            LOG.debug("${decryptString(-1601434952, 1601414632, 16319274301903L.toInt())}$accepted", null)
        }
        if (!accepted) return ConnectionDecision.DECLINED
        // Exhaustive over the four states; each one maps to one decision for the accepted wire.
        return when (state) {
            ConnectionState.REJECTED -> ConnectionDecision.USER_DECLINED
            ConnectionState.LIMIT_REACHED -> ConnectionDecision.GUEST_LIMIT_REACHED
            ConnectionState.ACCEPTED -> ConnectionDecision.ACCEPTED
            ConnectionState.WAIT_PASSWORD -> ConnectionDecision.PASSWORD_REQUIRED
        }
    }
}

/*
 * Keeps a connection's current state in a replaying shared flow and moves it only through checked
 * transitions. Callers pass requested states to updateState, which queues them on a private event
 * flow. A coroutine started in init reads each request, compares it with the current state through
 * isTransitionAllowed and emits the accepted ones to stateFlow. A second coroutine passes every
 * state that reaches stateFlow to the subclass's handleState, and both run in the constructor's
 * scope. The companion holds shared settings and a pool of encoded strings that is unpacked once
 * and decoded on demand for log and error messages.
 */
package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.property.ConnectionRegistry
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Tracks a connection state and validates transitions between its values.
 *
 * @see ConnectionStateKind
 */
abstract class ConnectionStateHub(protected val scope: CoroutineScope) {

    abstract val displayName: String

    /**
     * Replay of one makes this flow hold the current state. The initial NotConnected is stored by
     * tryEmit even with no subscribers, so first() works at once. Emit suspends when a slow
     * subscriber lets the buffer fill.
     */
    protected val stateFlow: MutableSharedFlow<ConnectionStateKind> = MutableSharedFlow<ConnectionStateKind>(
        replayCount, bufferCapacity
    ).also { it.tryEmit(initialState) }

    /**
     * Holds requested states before they are validated. While no collector is subscribed, replay
     * keeps only the latest request, so two updateState calls made before the init coroutine
     * subscribes yield one event, the second.
     */
    private val eventFlow = MutableSharedFlow<ConnectionStateKind>(replayCount, bufferCapacity)

    val states: SharedFlow<ConnectionStateKind> get() = stateFlow.asSharedFlow()

    /**
     * Reads the replayed value, so it returns the last accepted state without waiting for a new
     * emission.
     */
    suspend fun getCurrentState(): ConnectionStateKind = stateFlow.first()

    init {
        val currentSessionId = sessionId
        scope.launch {
            // A single collector handles requests one at a time, so reading the current state and
            // emitting the next one cannot interleave with another request. If isTransitionAllowed
            // throws, collect ends and no later request is processed.
            eventFlow.collect { newState ->
                val currentState = stateFlow.first()
                if (isTransitionAllowed(currentState, newState)) {
                    stateFlow.emit(newState)
                }
            }
        }
        scope.launch {
            // Receives the replayed initial state first, then every accepted state in order. A
            // slow handleState holds back stateFlow emits and, with them, the event collector
            // above.
            stateFlow.collect { state -> handleState(state) }
        }
        // A session id is registered with ConnectionRegistry only when sessionId was null when
        // this instance was built.
        if (currentSessionId == null) {
            ConnectionRegistry.setSessionId("")
        }
    }

    /**
     * Returns true to apply newValue, returns false to drop it silently, or throws. Any move to
     * NotConnected throws. Repeating the current state is dropped, except NotConnected to
     * NotConnected, which throws. Terminated accepts nothing but itself, which is dropped.
     * Transitions marked invalid are logged as errors yet still return true, so they are applied.
     * Example: Connecting then Connected is accepted; Connected then Connecting is logged and
     * still applied.
     */
    private fun isTransitionAllowed(currentValue: ConnectionStateKind, newValue: ConnectionStateKind): Boolean {
        // Guarded so the message is built only when debug logging is on.
        if (log.isDebugEnabled) {
            log.debug(
                displayName + decryptString(-1462870728, -1462869755, 10197715233763L.toInt()) + currentValue
                        + decryptString(-1462870727, 1462891354, 10197715233763L.toInt()) + newValue, null
            )
        }
        return when (currentValue) {
            is ConnectionStateKind.NotConnected -> {
                when (newValue) {
                    is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Connecting -> true
                    is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Terminated -> logInvalidTransition(currentValue, newValue)
                }
            }

            is ConnectionStateKind.Connecting -> {
                when (newValue) {
                    is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Connecting -> false
                    is ConnectionStateKind.Connected -> true
                    is ConnectionStateKind.Closed -> true
                    is ConnectionStateKind.Declined -> true
                    is ConnectionStateKind.Faulted -> true
                    is ConnectionStateKind.Terminated -> true
                }
            }

            is ConnectionStateKind.Connected -> {
                when (newValue) {
                    is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Connecting -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Connected -> false
                    is ConnectionStateKind.Closed -> true
                    is ConnectionStateKind.Declined -> true
                    is ConnectionStateKind.Faulted -> true
                    is ConnectionStateKind.Terminated -> true
                }
            }

            is ConnectionStateKind.Faulted -> {
                when (newValue) {
                    is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Connecting -> true
                    is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Faulted -> false
                    is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Terminated -> true
                }
            }

            is ConnectionStateKind.Closed -> {
                when (newValue) {
                    is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Connecting -> true
                    is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Closed -> false
                    is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Terminated -> true
                }
            }

            is ConnectionStateKind.Declined -> {
                when (newValue) {
                    is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Connecting -> true
                    is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
                    is ConnectionStateKind.Declined -> false
                    is ConnectionStateKind.Terminated -> true
                }
            }

            is ConnectionStateKind.Terminated -> {
                when (newValue) {
                    is ConnectionStateKind.Terminated -> false
                    else -> throwTerminatedTransition(currentValue, newValue)
                }
            }
        }
    }

    /**
     * Throws through error, so an IllegalStateException is raised. The parameter type limits this
     * to moves whose target is NotConnected.
     */
    private fun throwInvalidTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind.NotConnected): Nothing =
        error(
            decryptString(1333730311, 1333755518, 1909926718170L.toInt()) + currentState
                    + decryptString(1333730310, 1333739849, 1909926718170L.toInt()) + newState
        )

    /**
     * Reports the transition as an error but returns true, so the calling when branch still
     * accepts the new state.
     */
    private fun logInvalidTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
        log.error(
            decryptString(16219785, -16202897, 84421860952150L.toInt()) + currentState
                    + decryptString(16219786, 16196549, 84421860952150L.toInt()) + newState
        )
        return true
    }

    /**
     * Used when a Terminated state is asked to become anything else, which keeps Terminated final.
     */
    private fun throwTerminatedTransition(currentState: ConnectionStateKind.Terminated, newState: ConnectionStateKind): Nothing =
        error(
            decryptString(75800301, -75811967, 96215781566515L.toInt()) + currentState
                    + decryptString(75800303, 75809696, 96215781566515L.toInt()) + newState
        )

    abstract suspend fun handleExit(exitCode: Int, message: String?)

    /**
     * Called by the init collector for each state on stateFlow, including the initial
     * NotConnected, inside scope.
     */
    abstract suspend fun handleState(state: ConnectionStateKind)

    /**
     * Emits [state] to the pending state events.
     */
    suspend fun updateState(state: ConnectionStateKind) {
        if (log.isDebugEnabled) {
            log.debug(displayName + decryptString(1102036966, 1102035042, 114451186469182L.toInt()) + state, null)
        }
        // Only queues the request, so the state may be unchanged when this returns. Validation and
        // handleState run later in the scope's coroutines, so a rejected or throwing transition
        // never reaches this caller as an exception.
        eventFlow.emit(state)
    }

    companion object {
        @JvmStatic
        var sessionId: String? = ""

        // Per-character masks applied while unpacking the string pool
        private val poolMasks = intArrayOf(13, 53, 122, 58, 112, 110, 108)

        // Substitution table used to derive the per-string keys
        private val charSubstitution = intArrayOf(
            159, 132, 229, 161, 134, 153, 51, 96, 183, 63,
            93, 11, 233, 73, 25, 197, 100, 118, 80, 43,
            178, 107, 128, 1, 79, 210, 190, 242, 126, 87,
            26, 180, 119, 21, 189, 53, 244, 78, 102, 220,
            57, 6, 70, 88, 211, 152, 97, 222, 149, 133,
            249, 201, 162, 3, 29, 177, 61, 114, 22, 205,
            248, 24, 62, 204, 60, 238, 186, 94, 75, 124,
            195, 198, 2, 174, 111, 138, 146, 31, 35, 58,
            9, 143, 34, 39, 115, 141, 168, 10, 254, 30,
            135, 12, 166, 33, 170, 68, 219, 160, 194, 208,
            173, 158, 108, 226, 252, 18, 112, 113, 200, 202,
            187, 37, 49, 163, 27, 212, 171, 206, 65, 127,
            8, 217, 164, 101, 239, 52, 121, 36, 218, 137,
            98, 99, 139, 69, 231, 122, 136, 77, 232, 228,
            235, 156, 147, 192, 185, 179, 83, 92, 236, 47,
            120, 56, 245, 89, 241, 176, 129, 90, 240, 72,
            172, 221, 28, 84, 109, 150, 91, 247, 106, 76,
            23, 66, 148, 154, 250, 184, 105, 165, 207, 40,
            55, 74, 125, 155, 42, 199, 20, 131, 95, 145,
            216, 46, 44, 16, 225, 203, 0, 64, 48, 209,
            32, 50, 117, 142, 188, 191, 86, 13, 213, 7,
            45, 71, 169, 237, 230, 227, 17, 193, 103, 215,
            67, 41, 15, 5, 167, 14, 116, 253, 123, 4,
            175, 85, 214, 19, 181, 110, 223, 104, 234, 144,
            59, 54, 224, 82, 243, 140, 251, 246, 196, 157,
            255, 130, 182, 81, 151, 38
        )

        /**
         * Nine slots, filled in order by the two unpackStrings calls. decryptedStrings caches the
         * decoded form of each slot under the same index.
         */
        private val encryptedStrings: Array<String?> = arrayOfNulls(9)
        private val decryptedStrings: Array<String?> = arrayOfNulls(9)

        /**
         * The second call starts at the slot count returned by the first, so its segments follow
         * the first call's segments in the pool.
         */
        init {
            // The string pool is stored as two length-prefixed, masked segments
            val count = unpackStrings("", 14, 18, encryptedStrings, 0)
            unpackStrings("", 34, 62, encryptedStrings, count)
        }

        val log = logger<ConnectionStateHub.Companion>()

        private const val replayCount = 1
        private const val bufferCapacity = 10

        private val initialState: ConnectionStateKind = ConnectionStateKind.NotConnected

        /**
         * Walks data as a chain of segments. The first has length firstLength, and each later
         * segment is preceded by one char that gives its length. Each char is xored with mask
         * combined with poolMasks, cycled every seven positions, and each result is interned into
         * pool from start. Returns the next free index so a later call can continue from there.
         */
        private fun unpackStrings(data: String, firstLength: Int, mask: Int, pool: Array<String?>, start: Int): Int {
            var index = start
            var length = firstLength
            var offset = 0
            while (true) {
                val chars = data.substring(offset, offset + length).toCharArray()
                for (i in chars.indices) {
                    chars[i] = (chars[i].code xor (mask xor poolMasks[i % 7])).toChar()
                }
                pool[index++] = String(chars).intern()
                offset += length
                // Stops once the read position reaches the end of data, so no length char is read
                // past the last segment.
                if (offset >= data.length) {
                    return index
                }
                length = data[offset].code
                offset++
            }
        }

        // Decodes an entry of the string pool on first use and caches the result
        private fun decryptString(id: Int, seed: Int, mask: Int): String {
            // Maps the caller's id to a slot. It xors the id with the same mask used for decoding
            // and keeps the low 16 bits.
            val index = (id xor mask xor 0xfffff6d9.toInt()) and 0xffff
            // Each entry is decoded once; later calls return the cached string.
            decryptedStrings[index]?.let { return it }
            val chars = encryptedStrings[index]!!.toCharArray()
            // The low byte of the first char picks a value from charSubstitution, and both keys
            // are lowered by that value.
            val shift = charSubstitution[chars[0].code and 0xff]
            val mixed = seed xor mask
            // Subtract, then wrap into 0..255: a low byte of 10 with a shift of 30 gives -20,
            // which becomes 236.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            // Does the same for the second byte of the mixed value, which keys the odd positions.
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions use separate running keys. After each char, its key is
            // rotated right by three bits within eight and xored with the decoded char, so each
            // output depends on all earlier chars of the same parity.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            // Stored so the index check at the start returns it on later calls.
            decryptedStrings[index] = decoded
            return decoded
        }
    }
}

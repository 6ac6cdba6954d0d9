/*
 * Manages one client session's transport connection. It feeds connection settings into a
 * ReconnectLoop, and each attempt opens a transport under a fresh sequential lifetime, runs the
 * client handshake and attaches the accepted socket to the session's wire-state handler.
 * Wire-state changes are logged, failures are recorded in lifecycle statistics with the current
 * ping values, and the reconnect signal is raised. Log texts come from a companion-level table
 * that is unmasked once at class load, then decoded per slot on first use and cached.
 */
package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.b.WireState
import com.intellij.platform.split.connection.client.session.TransportInfo
import com.intellij.platform.split.connection.client.session.TransportHub
import com.intellij.platform.split.connection.b.WireDisconnected
import com.intellij.platform.split.connection.b.v.b.ClientHandshake
import com.intellij.platform.split.connection.b.x
import com.intellij.platform.split.connection.b.v.HandshakeResult
import com.intellij.platform.split.connection.b.v.HandshakeRunner
import com.intellij.platform.split.connection.b.v.HandshakeRejected
import com.intellij.platform.split.connection.b.v.HandshakeAccepted
import com.intellij.platform.split.connection.b.WireConnected
import com.intellij.platform.split.connection.b.WireStateHandler
import com.intellij.platform.split.connection.v.TransportEndpoints
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.session.actions.ActionContext
import kotlinx.coroutines.CoroutineScope
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.link.remDevLinkFlowType
import com.jetbrains.thinclient.session.exceptions.ConnectionException
import com.jetbrains.thinclient.session.exceptions.WireStateException
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class ConnectionManager(val session: ClientConnection) {

    /**
     * Each next() ends the previously issued lifetime and returns a new one nested in the session
     * lifetime, so starting a new transport tears down the old one.
     */
    internal val lifetimes = SequentialLifetimes(session.lifetime)
    private val transportHandler: WireStateHandler = session.wireStateHandler
    /**
     * These values are read once at construction; later changes on the handler or intent source
     * are not seen here.
     */
    private val clientName: String = session.wireStateHandler.clientName()
    private val clientId: ClientId = session.wireStateHandler.clientId()
    private val linkName: String = session.connectionIntentSource.linkName()

    // The receiver is not used; messages always go to the class logger
    private fun Logger.logWithClientId(message: String, throwable: Throwable? = null) {
        // The Long is truncated to its low 32 bits and passed as the class key to every decode
        // call in this method.
        val stringKey = 72756802386891L.toInt()
        logger.info(decode(-56360100 - 13733, 56360100 + 14963, stringKey) + clientName +
                decode(-56360100 - 13736, 56360100 + 14526, stringKey) + message, throwable)
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails. Repeated signals collapse
     * into one pending value that a late collector still receives.
     */
    private val reconnectSignal = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Lets other classes use the private extension; the logger argument becomes the ignored
     * receiver.
     */
    internal fun logWithClientId(logger: Logger, message: String, throwable: Throwable? = null) = logger.logWithClientId(message, throwable)

    /**
     * Suspends until the wire state first equals Connected, then publishes Connected to the action
     * runner.
     */
    internal suspend fun monitorReconnection(initialHost: ConnectionSettings, scope: CoroutineScope) {
        transportHandler.wireState().nextValue { it == WireConnected.INSTANCE }
        ActionContext.runner.setConnectionState(ConnectionStateKind.Connected)
    }

    /**
     * Ordering matters: endpoints must be registered on the hub before it can connect, and the
     * socket must pass the handshake before it is attached to the wire handler.
     */
    private suspend fun connect(transportLifetime: Lifetime, connectionSettings: ConnectionSettings) {
        val stringKey = 129049096090249L.toInt()
        val socketAcceptor = TransportHub(transportLifetime)
        // The connection and the hub are both bound to transportLifetime, so terminating that
        // lifetime on the next attempt releases them.
        val transportConnection: TransportEndpoints = TransportConnector.connect(transportLifetime, connectionSettings, null)
        val endpoints = transportConnection.endpoints()
        socketAcceptor.addCreators(endpoints)
        logger.logWithClientId(decode(1786221960 + (-20625).toChar().code, -1786221960 - (-19255).toChar().code, stringKey))

        val clientSocket: TransportInfo = socketAcceptor.connect(transportLifetime)
        logger.info(decode(1786221960 + (-20632).toChar().code, 1786221960 + (-15745).toChar().code, stringKey) + clientName +
                decode(1786221960 + (-20631).toChar().code, -1786221960 - (-14030).toChar().code, stringKey) + clientSocket.name)

        val handshakeCreator: ClientHandshake = HandshakeSupport.current().b()
        // The result is nullable, and each of the three cases below handles it differently; only
        // the accepted case lets execution continue.
        val handshakeResult: HandshakeResult? = HandshakeRunner.INSTANCE.perform(clientId, handshakeCreator, clientSocket)
        when (handshakeResult) {

            is HandshakeRejected -> throw ConnectionException(transportHandler.name +
                    decode(1786221960 + (-20630).toChar().code, -1786221960 - (-13328).toChar().code, stringKey))

            is HandshakeAccepted -> {
                logger.info(transportHandler.clientName() +
                        decode(1786221960 + (-20629).toChar().code, 1786221960 + (-14876).toChar().code, stringKey) + clientId.value)
                logger.logWithClientId(decode(1786221960 + (-20619).toChar().code, -1786221960 - 28291, stringKey) + clientSocket.name)

                // Hands the socket to the wire handler; from here its state changes arrive through
                // onWireStateChanged.
                transportHandler.attach(clientSocket)

                logger.logWithClientId(decode(1786221960 + (-20618).toChar().code, -1786221960 - (-15284).toChar().code, stringKey))

                // Suspends until the state is anything other than Disconnected, which may be
                // Connected or a failure, so connect does not wait for success as such.
                transportHandler.wireState().nextValue { isNotDisconnected(it) }
            }

            null -> {
                // With no handshake result, the socket handle is closed explicitly before the
                // exception is thrown.
                clientSocket.handle.close()
                throw ConnectionException(transportHandler.name +
                        decode(1786221960 + (-20620).toChar().code, 1786221960 + (-13373).toChar().code, stringKey))
            }
        }

        // Reached only after an accepted handshake, because the other two branches throw.
        transportHandler.resetAttempts()
    }

    private fun isNotDisconnected(it: WireState) = it != WireDisconnected.INSTANCE

    /**
     * Declared as Nothing because it never returns normally; after collection ends it waits for
     * cancellation, and all work runs on the IO dispatcher.
     */
    suspend fun monitorConnectionInfo(connectionInfoFlow: StateFlow<ConnectionSettings>): Nothing {
        return withContext(Dispatchers.IO) {
            collectConnectionInfo(connectionInfoFlow)
            awaitCancellation()
        }
    }

    private suspend fun collectConnectionInfo(connectionInfoFlow: StateFlow<ConnectionSettings>) {
        // coroutineScope does not return until every coroutine the loop launches in this scope has
        // finished.
        coroutineScope {
            ReconnectLoop(connectionInfoFlow, this@ConnectionManager)(this)
        }
    }

    internal suspend fun connectSession(connectionLifetime: LifetimeDefinition, connectionInfo: ConnectionSettings) {
                // Taking the next lifetime terminates the transport lifetime of the previous
                // attempt.
                val transportLifetime = lifetimes.next()

                try {
                    connect(transportLifetime, connectionInfo)
                } finally {
                    // The caller's connection lifetime is terminated whether connect succeeds or
                    // throws, so it covers exactly one attempt.
                    connectionLifetime.terminate()
                }
    }

    fun onWireStateChanged(wireState: WireState) {
        val stringKey = 46210941712728L.toInt()
        logger.info(decode(-1388555580 - 921, 1388555580 + 21171, stringKey) + wireState)

        // Disconnected is ignored, a fatal error is rethrown to the caller, and Connected signals
        // and returns early so the shared emit below does not run twice.
        when (wireState) {
            WireDisconnected.INSTANCE -> return

            is com.intellij.platform.split.connection.b.WireFatalError -> throw WireStateException(wireState.error())

            WireConnected.INSTANCE -> {
                reconnectSignal.tryEmit(Unit)
                return
            }

            is com.intellij.platform.split.connection.b.WireFailed, x.a -> {
                logger.logWithClientId(decode(-1388555580 - 922, 1388555580 - 10465, stringKey) + wireState +
                        decode(-1388555580 - 911, 1388555580 + 6519, stringKey))

                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onConnectionFailed(
                                                            linkName,
                                                            session.pingTracker.pingDirect.value,
                                                            session.pingTracker.pingUiThread.value)

            }
        }

        // Reached by the failure branch and by any state that none of the cases above match.
        reconnectSignal.tryEmit(Unit) // Report connection problem
    }

    /**
     * Sends a reconnection success event. The duration is reported in whole milliseconds, with the
     * connection type, link name, current pings and join-link flag.
     */
    internal fun reportReconnection(reconnectionDuration: Duration) {
        val protocolPingTracker = session.pingTracker
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
                                                        session.connectionIntentSource.connectionType(),
                                                        true,
                                                        linkName,
                                                        protocolPingTracker.pingDirect.value,
                                                        protocolPingTracker.pingUiThread.value,
                                                        reconnectionDuration.inWholeMilliseconds,
                                                        com.intellij.platform.split.connection.v.ConnectionIntentSource.isJoinLink(session.connectionIntentSource),
                                                        remDevLinkFlowType
                                                        )
    }

    companion object {
        /**
         * Seven entries, cycled by position modulo 7 in unmask.
         */
        private val chunkMask = intArrayOf(43, 32, 25, 79, 109, 89, 16)

        /**
         * Holds 256 entries, so indexing by the low byte of a character is always in range.
         */
        private val keyOffsets = intArrayOf(
            71, 4, 79, 223, 227, 81, 148, 105, 91, 183,
            174, 167, 70, 39, 19, 66, 232, 200, 101, 186,
            193, 190, 220, 202, 74, 67, 145, 33, 119, 213,
            13, 80, 228, 55, 72, 247, 225, 73, 5, 149,
            123, 161, 42, 195, 153, 156, 14, 201, 133, 8,
            207, 3, 218, 240, 15, 173, 29, 230, 178, 83,
            62, 196, 82, 63, 246, 164, 199, 151, 252, 175,
            27, 53, 253, 172, 122, 87, 236, 165, 99, 120,
            7, 197, 37, 22, 97, 106, 154, 96, 59, 56,
            51, 45, 212, 25, 180, 166, 206, 111, 209, 131,
            94, 143, 90, 146, 89, 249, 254, 219, 141, 194,
            109, 127, 158, 238, 191, 137, 239, 250, 136, 140,
            103, 132, 221, 54, 92, 142, 135, 242, 65, 0,
            21, 107, 229, 152, 84, 205, 112, 134, 130, 144,
            36, 243, 68, 226, 139, 43, 184, 69, 251, 159,
            16, 115, 162, 18, 77, 210, 41, 214, 124, 222,
            117, 121, 58, 32, 211, 216, 20, 155, 126, 78,
            48, 129, 125, 204, 102, 179, 100, 181, 217, 128,
            31, 177, 198, 116, 138, 171, 23, 189, 34, 118,
            176, 57, 61, 170, 185, 208, 169, 60, 108, 237,
            233, 245, 85, 35, 95, 6, 50, 28, 98, 203,
            49, 244, 114, 10, 30, 44, 64, 110, 234, 224,
            93, 255, 24, 192, 88, 12, 26, 188, 17, 163,
            2, 235, 47, 182, 104, 1, 248, 160, 187, 76,
            38, 75, 150, 168, 147, 46, 9, 215, 113, 157,
            231, 40, 241, 52, 11, 86
        )

        // Encoded string table; entries are decoded lazily by decode()
        private val encodedStrings: Array<String?> = loadEncodedStrings()
        /**
         * One cache cell per entry of the 19-slot string table; a null cell means that slot has
         * not been decoded yet.
         */
        private val decodedStrings = arrayOfNulls<String>(19)

        internal val logger: Logger = Logger.getInstance(Companion::class.java)

        // Splits the two length-prefixed data blocks into chunks and unmasks each chunk
        private fun loadEncodedStrings(): Array<String?> {
            // Reads two blocks in turn. Each chunk is unmasked with the block's key, and the
            // character right after a chunk gives the length of the next chunk. The second block
            // starts with length 5 and key 22.
            val strings = arrayOfNulls<String>(19)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 10
            var position = -1
            var charKey = 57
            var secondBlock = false
            while (true) {
                // Steps past the length character; starting at -1 makes the first chunk begin at
                // index 0.
                position++
                strings[count++] = unmask(data.substring(position, position + chunkLength), charKey)
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                // The first block ending switches to the second block; the second block ending
                // returns the table.
                if (secondBlock) {
                    return strings
                }
                data = ""
                dataLength = data.length
                chunkLength = 5
                position = -1
                charKey = 22
                secondBlock = true
            }
        }

        private fun unmask(chunk: String, charKey: Int): String {
            val chars = chunk.toCharArray()
            var index = 0
            do {
                // Each character is XORed with the block key combined with the cycling mask.
                // Because this is a do-while, an empty chunk would throw on index 0.
                chars[index] = (chars[index].code xor (charKey xor chunkMask[index % 7])).toChar()
                index++
            } while (index < chars.size)
            return String(chars).intern()
        }

        /**
         * Maps the call's keys to a slot, decodes that slot once and then serves it from
         * decodedStrings. The slot must be below 19, or the array access throws.
         */
        private fun decode(slotKey: Int, charKey: Int, classKey: Int): String {
            val slot = (slotKey xor classKey xor 0xffffb67d.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The offset is chosen by the low byte of the stored string's first character, so
                // it depends on the stored text rather than the call arguments.
                val offset = keyOffsets[chars[0].code and 0xff]
                val mixedKey = charKey xor classKey
                // The low byte seeds the even positions and the next byte seeds the odd ones. A
                // negative difference wraps into 0..255, e.g. 10 minus 30 gives -20, which becomes
                // 236.
                var evenKey = (mixedKey and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixedKey and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenKey).toChar()
                        // This rotates the 8-bit key right by 3 and mixes in the just-decoded
                        // character, so each even position depends on all earlier even ones.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddKey).toChar()
                        // The odd positions have their own independent rolling key, updated the
                        // same way.
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                    }
                }
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}

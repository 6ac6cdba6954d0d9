/*
 * Wraps a SocketChannel as a ConnectionEndpoint: the channel itself is the byte channel, and the
 * connected property reports its lifecycle. Construction requires an open channel, logs every
 * state change, and starts connectLoop on the IO dispatcher for the given lifetime. When that
 * lifetime ends, closeSocketOnCancel cancels the loop's job and closes the socket. connectLoop
 * sets ConnectedState once the channel connects, DisconnectedState once it stops being connected,
 * and ConnectionError on failure. Name and log texts come from decodeString, which builds each
 * string from the companion's packed constants on first use and caches it.
 */
package com.intellij.platform.split.connection.socket

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.ConnectionError
import com.intellij.platform.split.connection.property.ConnectionLogger
import com.intellij.platform.split.connection.property.ConnectionState
import com.intellij.platform.split.connection.property.ConnectionStateValue
import com.intellij.platform.split.connection.property.DisconnectedState
import com.intellij.platform.split.connection.config.timeouts.ConnectionTimeouts
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.Maybe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

class SocketConnection(lifetime: Lifetime, suffix: String, private val socket: SocketChannel) : ConnectionEndpoint {
    /**
     * The endpoint name is a decoded prefix followed by the caller's suffix, so connections differ
     * only by suffix in the logs.
     */
    override val name: String = "${decodeString(902023740 - 58065, 901892670 + 62245, 99841711728934L.toInt())}$suffix"
    override val connected: ConnectionState = ConnectionState()
    override val byteChannel: ByteChannel = socket

    init {
        val key = 99841711728934L.toInt()
        // require throws IllegalArgumentException here, so a closed channel never gets a loop or a
        // subscription.
        require(socket.isOpen) {
            "$name${decodeString(902023740 - 58064, 902023740 - 53246, key)}${javaClass.simpleName}${decodeString(902023740 - 58063, 901892670 + 62720, key)}"
        }
        // adviseWithPrev passes the previous value along with the new one, so each logged line can
        // describe the transition and not only the new state.
        connected.adviseWithPrev(lifetime, ::onConnectedChanged)
        // The lambda receives the loop's job; the helper runs it when the lifetime terminates.
        // Cancelling alone may not unblock socket calls, so closing the socket ends the polling
        // loops, which stop once the channel is no longer open or connected.
        lifetime.launchAndJoinOnTerminationWithSoftCancellation(decodeString(902023740 - 58062, 902023740 - 53796, key), ConnectionTimeouts.softCancellationTimeout().get(), { job -> closeSocketOnCancel(this, job) }, Dispatchers.IO) {
            connectLoop()
        }
    }

    /**
     * Waits until the socket is connected, then polls until it is no longer connected,
     * publishing the resulting states to [connected].
     */
    private suspend fun connectLoop() {
        val key = 127927268889251L.toInt()
        val log = ConnectionLogger.logger()
        val connectPollDelay = 10.milliseconds
        val connectedPollDelay = 50.milliseconds
        try {
            log.debug { name + decodeString(1667996820 - 16298, -1667996820 + 37330, key) }
            try {
                log.trace { name + decodeString(1667996820 - 16303, -1667996820 + 39499, key) }
                // runInterruptible lets coroutine cancellation interrupt a blocking finishConnect
                // instead of waiting on it.
                runInterruptible { socket.finishConnect() }
            }
            catch (e: Throwable) {
                log.warn(name + decodeString(1667996820 - 16304, -1667996820 + 25519, key), e)
                // A failed connect is final: the state becomes ConnectionError and the loop ends
                // without ever reporting ConnectedState.
                connected.value = ConnectionError(e)
                return
            }
            log.trace { name + decodeString(1667996820 - 16301, -1667996820 + 39297, key) }

            // The loop also stops on a closed channel, so closing the socket during the wait leads
            // to the error branch below.
            while (!socket.isConnected && socket.isOpen) {
                delay(connectPollDelay)
            }

            if (!socket.isOpen) {
                log.trace { name + decodeString(1667996820 - 16302, 1667996820 - 22140, key) }
                connected.value = ConnectionError(IOException(decodeString(1667996820 - 16307, -1667996820 + 22949, key)))
                return
            }
            log.debug { name + decodeString(1667996820 - 16308, -1667996820 + 36497, key) }
            connected.set(ConnectedState)
            log.debug { name + decodeString(1667996820 - 16305, 1667996820 - 9136, key) }

            try {
                // Polling every 50 ms means a dropped connection is reported up to one interval
                // late.
                while (socket.isConnected) {
                    delay(connectedPollDelay)
                }
            }
            catch (e: Throwable) {
                // Any exception here, including cancellation thrown by delay, first marks the
                // endpoint disconnected and is then rethrown to the outer handlers.
                log.debug { name + decodeString(1667996820 - 16279, 1667996820 - 24620, key) }
                connected.set(DisconnectedState)
                throw e
            }
            log.debug { name + decodeString(1667996820 - 16306, 1667996820 - 8868, key) }
            connected.set(DisconnectedState)
            log.debug { name + decodeString(1667996820 - 16280, 1667996820 - 9300, key) }
        }
        catch (e: CancellationException) {
            log.debug { name + decodeString(1667996820 - 16277, -1667996820 + 27208, key) }
            throw e
        }
        catch (e: Throwable) {
            // For non-cancellation failures this overwrites the DisconnectedState set by the inner
            // handler with ConnectionError.
            log.warn(name + decodeString(1667996820 - 16278, 1667996820 - 20043, key) + e.message, e)
            connected.value = ConnectionError(e)
        }
    }

    private fun onConnectedChanged(old: Maybe<ConnectionStateValue>, new: ConnectionStateValue) {
        ConnectionLogger.logger().info(describeStateChange(old.asNullable, new))
    }

    companion object {
        /**
         * Indexed by the low byte of the first character of a stored string, so its 256 entries
         * cover every possible index.
         */
        private val keyTable = intArrayOf(
            86, 80, 157, 69, 53, 233, 252, 177, 230, 28,
            10, 71, 227, 161, 93, 184, 215, 209, 32, 12,
            189, 159, 241, 243, 89, 18, 130, 228, 222, 129,
            42, 44, 112, 175, 138, 57, 5, 37, 45, 185,
            156, 51, 250, 73, 190, 253, 235, 79, 212, 245,
            15, 203, 111, 169, 61, 214, 234, 117, 101, 140,
            206, 148, 74, 154, 40, 85, 0, 166, 172, 178,
            181, 216, 133, 66, 97, 132, 223, 103, 54, 102,
            217, 26, 168, 94, 108, 174, 127, 128, 118, 20,
            100, 75, 25, 113, 164, 220, 14, 183, 13, 27,
            41, 152, 226, 67, 11, 33, 116, 83, 153, 17,
            98, 124, 199, 229, 150, 197, 76, 122, 173, 221,
            55, 68, 211, 4, 46, 110, 171, 146, 121, 115,
            162, 193, 186, 52, 145, 24, 151, 35, 205, 106,
            149, 141, 207, 182, 239, 196, 126, 210, 23, 77,
            60, 62, 50, 240, 180, 21, 242, 99, 131, 200,
            204, 198, 254, 56, 137, 139, 47, 194, 231, 82,
            163, 36, 90, 247, 8, 19, 9, 3, 213, 179,
            134, 125, 244, 224, 187, 105, 30, 87, 188, 219,
            95, 135, 158, 38, 176, 167, 65, 238, 225, 104,
            208, 78, 232, 255, 114, 246, 31, 49, 120, 39,
            202, 107, 70, 91, 160, 109, 123, 72, 195, 1,
            6, 143, 48, 170, 147, 191, 136, 88, 34, 58,
            192, 155, 16, 29, 59, 251, 81, 237, 63, 96,
            64, 218, 144, 201, 248, 92, 249, 119, 43, 165,
            2, 7, 22, 142, 236, 84
        )

        private val encryptedStrings: Array<String?>
        /**
         * Same size as encryptedStrings; a null slot means that entry has not been decoded yet.
         */
        private val decryptedStrings: Array<String?>

        // Unpacks the class's encoded string constants from two chunked data strings.
        init {
            val strings = arrayOfNulls<String>(24)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 8
            var position = -1
            var chunkKey = 91
            var secondPass = false
            // Each pass reads a chunk, XORs every character with chunkKey combined with a mask
            // that cycles through seven values, and stores the result. The character right after a
            // chunk gives the next chunk's length, and the position++ at the top of the loop skips
            // it. The second pass reuses the same steps with its own data, initial length 7 and
            // key 71.
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    val mask = when (index % 7) {
                        0 -> 125
                        1 -> 51
                        2 -> 92
                        3 -> 15
                        4 -> 70
                        5 -> 101
                        else -> 7
                    }
                    chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                if (secondPass) {
                    break
                }
                data = ""
                dataLength = data.length
                chunkLength = 7
                position = -1
                chunkKey = 71
                secondPass = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(24)
        }

        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // The id, the caller's key and the constant 0xe4e combine into a slot index, so
            // distinct id and key pairs can select the same stored string.
            val index = (id xor key xor 0xe4e) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                val shift = keyTable[chars[0].code and 0xff]
                val mixed = seed xor key
                // Subtracting the table value can go negative; adding 256 wraps it into 0..255,
                // for example 10 - 30 = -20 becomes 236.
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
                        // The key rotates right by three bits within a byte and is mixed with the
                        // decoded character, so each key depends on all earlier output; for
                        // example 1 rotates to 32 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    }
                    else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Results are cached, so each slot is decoded once and later calls return the same
                // interned instance.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }

        private fun closeSocketOnCancel(t: SocketConnection, job: Job) {
            // The job is cancelled before closing, so the loop already sees cancellation when the
            // close ends its blocking calls.
            job.cancel(null)
            if (t.socket.isOpen) {
                try {
                    t.socket.close()
                }
                catch (e: ProcessCanceledException) {
                    throw e
                }
                catch (e: CancellationException) {
                    throw e
                }
                catch (e: Throwable) {
                    // Other close failures are only logged, so termination of the lifetime
                    // continues.
                    ConnectionLogger.logger().warn(null, e)
                }
            }
        }
    }
}

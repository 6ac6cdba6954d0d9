/*
 * Reads frames from the outer FrameChannel and passes each to sendFrame until the scope is
 * cancelled, the channel closes or readFrame returns null, then closes the channel and both queue
 * channels. Expected terminating exceptions are only logged, while other failures can be logged as
 * errors and forwarded through sendError. Cleanup runs after every exit path, and each close has
 * its own try so one failure does not skip the others. Log texts come from a packed table that
 * init splits once and decryptString decodes on first use.
 */
package com.intellij.platform.split.connection.buffered

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import tlschannel.NeedsReadException
import java.io.IOException
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

internal class ConnectionShutdownCoroutine(
    private val outer: FrameChannel) {

    /**
     * Catches every Throwable from the loop, including cancellation, so it returns normally and
     * cleanup always runs before it ends.
     */
    suspend fun invoke(scope: CoroutineScope) {


        FrameChannel.log.info(outer.name + decryptString(1027762207, 1027756695, STRING_KEY))
        try {


            // Both conditions are checked only before each read, so a cancel or close that happens
            // during readFrame is seen only through an exception or the next check.
            while (scope.isActive && outer.getChannel().isOpen) {
                val frame = outer.readFrame()
                // A null frame ends the loop normally with no error reported.
                if (frame == null) {
                    FrameChannel.log.info(outer.name + decryptString(1027762206, -1027741359, STRING_KEY))
                    break
                }
                outer.sendFrame(frame)
            }
        }
        catch (e: CancellationException) {
            // Cancellation is not rethrown here, so the caller's scope sees a normal return.
            FrameChannel.log.info(outer.name + decryptString(1027762205, -1027752769, STRING_KEY))
        }
        catch (e: ClosedByInterruptException) {
            FrameChannel.log.info(outer.name + decryptString(1027762204, -1027740106, STRING_KEY))
        }
        catch (e: InterruptedException) {
            FrameChannel.log.info(outer.name + decryptString(1027762203, -1027749668, STRING_KEY))
        }
        catch (e: ClosedChannelException) {

            // A closed channel or a NeedsReadException from the TLS layer counts as an expected
            // end and is only logged.
            FrameChannel.log.info(outer.name + decryptString(1027762202, -1027753669, STRING_KEY))
        }
        catch (e: NeedsReadException) {

            FrameChannel.log.info(outer.name + decryptString(1027762201, -1027746548, STRING_KEY))
        }
        catch (e: Throwable) {
            val message = decryptString(1027762200, 1027753697, STRING_KEY)
            FrameChannel.log.info(outer.name + message + e.message)
            // Only failures whose message lacks the marker text are reported
            if (e.message?.contains(decryptString(1027762199, 1027742842, STRING_KEY)) != true) {
                // An IOException skips the error-level log but is still passed to sendError below.
                if (e !is IOException) {
                    FrameChannel.log.error(outer.name + decryptString(1027762198, -1027761601, STRING_KEY) + e.message, e)
                }

                FrameChannel.log.info(outer.name + decryptString(1027762197, 1027762747, STRING_KEY) + e.message)
                outer.sendError(e)
            }

        }

        // The channel's hashCode and open state are logged before close, so the entry records the
        // state the channel was in before shutdown.
        try {
            FrameChannel.log.info(outer.name + decryptString(1027762196, 1027758122, STRING_KEY)
                    + outer.getChannel().hashCode()
                    + decryptString(1027762195, -1027762652, STRING_KEY)
                    + outer.getChannel().isOpen)
            outer.getChannel().close()
        }
        catch (e: Throwable) {
        }
        try {
            FrameChannel.log.info(outer.name + decryptString(1027762194, -1027738403, STRING_KEY))
            // Queue channels are closed after the socket channel, and any close failure is
            // swallowed.
            outer.getFrameQueue().channel.close()
        }
        catch (e: Throwable) {
        }
        try {
            FrameChannel.log.info(outer.name + decryptString(1027762193, -1027766185, STRING_KEY))
            outer.getErrorQueue().channel.close()
        }
        catch (e: Throwable) {
        }
    }

    companion object {
        /**
         * Mixed by XOR with both arguments of each decryptString call.
         */
        private const val STRING_KEY = 1027767575

        // Per-position keys for the first decoding pass of the string table
        private val KEY_TABLE: IntArray = intArrayOf(
            3,
            94,
            51,
            44,
            70,
            26,
            102,
        )

        // Seed offsets for the second decoding pass, indexed by a string's first char
        private val DECODE_TABLE: IntArray = intArrayOf(
            1, 93, 129, 226, 198, 27, 216, 35, 228, 237,
            112, 50, 8, 195, 84, 78, 40, 124, 79, 45,
            220, 208, 224, 167, 113, 55, 65, 70, 105, 14,
            171, 135, 4, 211, 107, 193, 199, 108, 155, 186,
            37, 217, 145, 120, 121, 60, 11, 232, 137, 250,
            150, 80, 146, 255, 56, 76, 252, 68, 219, 235,
            12, 151, 54, 110, 152, 157, 187, 52, 204, 138,
            32, 218, 189, 251, 154, 203, 6, 241, 231, 89,
            214, 51, 116, 62, 17, 183, 222, 179, 25, 109,
            180, 139, 87, 243, 13, 67, 207, 53, 9, 176,
            156, 136, 81, 225, 122, 95, 43, 47, 20, 221,
            16, 111, 141, 88, 73, 168, 29, 103, 0, 163,
            117, 63, 165, 94, 234, 248, 178, 30, 159, 101,
            15, 64, 77, 41, 147, 36, 118, 177, 128, 99,
            140, 192, 46, 161, 144, 143, 75, 82, 123, 236,
            49, 160, 209, 98, 21, 162, 100, 229, 130, 66,
            72, 174, 184, 102, 59, 58, 158, 48, 74, 33,
            132, 239, 19, 39, 18, 206, 202, 83, 215, 153,
            24, 86, 205, 2, 44, 164, 201, 119, 114, 182,
            69, 254, 131, 57, 133, 97, 61, 170, 28, 148,
            227, 31, 166, 126, 149, 249, 42, 196, 242, 22,
            181, 3, 245, 190, 212, 26, 115, 244, 7, 197,
            240, 173, 238, 247, 104, 175, 5, 34, 38, 142,
            185, 10, 191, 213, 223, 188, 194, 96, 90, 92,
            127, 91, 230, 85, 172, 169, 23, 210, 253, 125,
            233, 106, 71, 246, 134, 200,
        )

        /**
         * Holds the 16 chunks produced by init, indexed by the slot that decryptString derives.
         */
        private val ENCODED_STRINGS: Array<String?>

        /**
         * Cache of decoded texts at the same slots, filled lazily.
         */
        private val DECODED_STRINGS: Array<String?>

        // Splits the packed data into length-prefixed chunks and decodes each chunk
        init {
            val strings = arrayOfNulls<String>(16)
            var count = 0
            var data = ""
            var dataLength = data.length
            // The first chunk's length is given here; each later chunk's length is the char just
            // before it in data.
            var chunkLength = 43
            var pos = -1
            var chunkKey = 41
            var secondPart = false
            while (true) {
                // Skips the length char, or moves from -1 to 0 for the first chunk.
                pos++
                val chars = data.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    // First pass mask: chunkKey xor KEY_TABLE[j % 7]; with chunkKey 41 and j = 0
                    // it is 41 xor 3 = 42, and at j = 7 the table index wraps back to 0.
                    chars[j] = (chars[j].code xor (chunkKey xor KEY_TABLE[j % 7])).toChar()
                    j++
                } while (j < chars.size)
                strings[count++] = String(chars).intern()
                pos += chunkLength
                if (pos < dataLength) {
                    // pos now points at the next length char, which the pos++ at the loop top
                    // skips.
                    chunkLength = data[pos].code
                    continue
                }
                // Data is read in two segments with different chunk keys; the flag ends the loop
                // after the second segment.
                if (secondPart) {
                    break
                }
                data = ""
                dataLength = data.length
                chunkLength = 51
                pos = -1
                chunkKey = 80
                secondPart = true
            }
            ENCODED_STRINGS = strings
            DECODED_STRINGS = arrayOfNulls(16)
        }

        private fun decryptString(index: Int, keyIndex: Int, key: Int): String {
            // The slot must land in 0..15, otherwise the array access throws.
            val intKey = (index xor key xor 0x1508) and 0xFFFF
            if (DECODED_STRINGS[intKey] == null) {
                val s = ENCODED_STRINGS[intKey]!!

                val chars = s.toCharArray()
                // Offset is picked by the low byte of the first encoded char.
                val offset = DECODE_TABLE[chars[0].code and 0xFF]
                val mixed = keyIndex xor key
                // Low byte of mixed minus offset, wrapped into 0..255; e.g. low byte 10 and offset
                // 40 give 10 - 40 + 256 = 226.
                var seed1 = (mixed and 0xFF) - offset
                if (seed1 < 0) {
                    seed1 += 256
                }
                // Same as seed1 but from bits 8..15 of mixed.
                var seed2 = ((mixed and 0xFFFF) ushr 8) - offset
                if (seed2 < 0) {
                    seed2 += 256
                }
                for (i in chars.indices) {
                    // Even positions use seed1 and odd positions use seed2; after each char its
                    // seed is rotated right by 3 within 8 bits and XORed with the decoded char, so
                    // every output char depends on the ones before it at the same parity.
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor seed1).toChar()
                        seed1 = (((seed1 ushr 3) or (seed1 shl 5)) xor chars[i].code) and 0xFF
                    }
                    else {
                        chars[i] = (chars[i].code xor seed2).toChar()
                        seed2 = (((seed2 ushr 3) or (seed2 shl 5)) xor chars[i].code) and 0xFF
                    }
                }
                // Cached, so later calls for the same slot return without decoding.
                DECODED_STRINGS[intKey] = String(chars).intern()
            }
            return DECODED_STRINGS[intKey]!!
        }
    }
}

/*
 * Keeps a TURN client's relay allocation and its channel bindings alive from a coroutine. After
 * each delay it looks up the active allocation, refreshes it when the allocation reports that a
 * refresh is due, and then rebinds each peer channel that needs renewal. On entry it sets the
 * client's keep-alive flag to running. It stops when its lifetime ends or when the coroutine is
 * cancelled or interrupted. Its log text comes from an object that holds masked strings in a fixed
 * table and restores each one on first use, caching the result by index.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.ice4j.Transport
import org.ice4j.TransportAddress
import kotlin.time.Duration

/**
 * Holds no state beyond its three inputs; the TurnClient supplies the allocation lookup, the
 * socket and the refresh and bind calls.
 */
private class TurnClientKeepAliveLoop(
    private val turnClient: TurnClient,
    private val lifetime: Lifetime,
    private val refreshDelay: Duration,
) {
    suspend operator fun invoke() {
        val key = 88747792655264L
        // Sets the client's shared flag before any logging or waiting happens.
        turnClient.isKeepAliveThreadRunning.set(true)
        TurnClient.logger.info(KeepAliveStrings.decrypt(883411800 - 8287, 883411800 - 7862, key.toInt()))
        try {
            while (true) {
                // The lifetime is checked once per round, before the delay, so a round that is
                // already waiting still does its refresh work once the delay ends.
                if (!lifetime.isAlive) {
                    TurnClient.logger.info(KeepAliveStrings.decrypt(883411800 - 8296, 883411800 + 5174, key.toInt()))
                    break
                }
                delay(refreshDelay)
                TurnClient.logger.debug { KeepAliveStrings.decrypt(883411800 - 8288, 883411800 + 496, key.toInt()) }
                val allocation = turnClient.getActiveAllocationOrNull()
                TurnClient.logger.debug {
                    KeepAliveStrings.decrypt(883411800 - 8285, -883411800 - -10225, key.toInt()) + allocation?.relayedAddress
                }
                // With no allocation there is nothing to refresh, so the round ends before any
                // channels are checked and the loop waits again.
                if (allocation == null) {
                    TurnClient.logger.info(KeepAliveStrings.decrypt(883411800 - 8286, -883411800 - -824, key.toInt()))
                    continue
                }
                // An allocation whose own lifetime has ended is skipped in the same way and is not
                // refreshed.
                if (allocation.lifetime.isNotAlive) {
                    TurnClient.logger.info(KeepAliveStrings.decrypt(883411800 - 8283, -883411800 - 11653, key.toInt()))
                    continue
                }
                // Failures while refreshing are logged and the loop goes on with the next round
                try {
                    // The allocation is refreshed only when it asks for it, but the peer channels
                    // are checked in every round that reaches this point.
                    if (allocation.isRefreshRequired) {
                        turnClient.refreshAllocation()
                    }
                    TurnClient.logger.debug { KeepAliveStrings.decrypt(883411800 - 8284, -883411800 - 10413, key.toInt()) }
                    // Each peer that needs renewal is rebound on its existing channel number to
                    // its address over UDP.
                    val peers = turnClient.socket.getPeersByChannel().values
                    for (peer in peers) {
                        if (peer.isRefreshRequired) {
                            turnClient.channelBind(
                                peer.channelNumber, TransportAddress(
                                    peer.peerAddress, Transport.UDP
                                )
                            )
                        }
                    }
                }
                catch (e: TurnError) {
                    TurnClient.logger.error(KeepAliveStrings.decrypt(883411800 - 8282, 883411800 - 2150, key.toInt()) + e.message, e)
                }
                catch (e: Throwable) {
                    TurnClient.logger.error(KeepAliveStrings.decrypt(883411800 - 8295, -883411800 - -9477, key.toInt()) + e.message, e)
                }
            }
        }
        catch (e: InterruptedException) {
            // Interruption and cancellation end the loop with an info log, and any other error
            // that escapes the loop is logged as an error; in all three cases invoke returns
            // normally.
            TurnClient.logger.info(KeepAliveStrings.decrypt(883411800 - 8293, -883411800 - -11877, key.toInt()))
        }
        catch (e: CancellationException) {
            TurnClient.logger.info(KeepAliveStrings.decrypt(883411800 - 8294, 883411800 - 15890, key.toInt()))
        }
        catch (e: Throwable) {
            TurnClient.logger.error(KeepAliveStrings.decrypt(883411800 - 8291, -883411800 - 7066, key.toInt()) + e.message, e)
        }
    }
}

/**
 * Encrypted log messages of [TurnClientKeepAliveLoop], unpacked once and decrypted lazily.
 */
private object KeepAliveStrings {
    /**
     * Combined with the unpack key by character position modulo 7, so position 8 uses the mask at
     * index 1.
     */
    private val CHAR_MASKS = intArrayOf(22, 106, 113, 108, 115, 19, 9)

    /**
     * Indexed by the low byte of a stored string's first character; the value found is subtracted
     * from both running keys in decrypt.
     */
    private val SEEDS = intArrayOf(
        181, 84, 8, 20, 255, 67, 114, 221, 229, 93,
        48, 131, 194, 157, 79, 136, 162, 242, 49, 10,
        65, 88, 139, 232, 81, 248, 31, 107, 178, 175,
        69, 227, 133, 164, 158, 156, 184, 83, 105, 89,
        252, 102, 213, 37, 126, 148, 0, 54, 210, 4,
        124, 144, 145, 142, 159, 191, 197, 134, 207, 108,
        243, 172, 71, 253, 236, 153, 85, 27, 225, 30,
        21, 239, 129, 116, 234, 230, 138, 251, 211, 1,
        216, 87, 146, 24, 150, 23, 127, 241, 165, 135,
        11, 204, 118, 45, 77, 75, 78, 14, 121, 35,
        110, 62, 192, 99, 7, 208, 29, 212, 160, 74,
        125, 147, 240, 53, 13, 173, 122, 16, 166, 183,
        174, 179, 6, 91, 22, 9, 112, 137, 235, 92,
        58, 55, 171, 15, 96, 70, 163, 186, 199, 115,
        111, 202, 19, 249, 100, 193, 140, 201, 90, 220,
        72, 205, 104, 196, 26, 189, 250, 101, 177, 176,
        51, 46, 143, 247, 254, 195, 200, 222, 95, 152,
        42, 188, 80, 214, 169, 64, 206, 209, 217, 47,
        97, 215, 76, 103, 168, 203, 106, 128, 28, 61,
        151, 223, 120, 57, 109, 5, 190, 38, 154, 180,
        161, 226, 167, 228, 246, 66, 123, 17, 94, 117,
        233, 3, 231, 44, 238, 60, 39, 25, 187, 170,
        218, 224, 132, 33, 18, 43, 185, 198, 59, 32,
        52, 40, 68, 245, 182, 12, 119, 73, 41, 34,
        98, 219, 56, 36, 86, 50, 237, 155, 63, 2,
        82, 113, 130, 244, 141, 149,
    )

    /**
     * Both tables have fourteen slots: unpack fills encrypted, and decrypt fills decrypted the
     * first time each index is asked for.
     */
    private val encrypted = arrayOfNulls<String>(14)
    private val decrypted = arrayOfNulls<String>(14)

    init {
        // The returned index makes the second call store its chunks right after those of the first
        // call.
        val next = unpack("", 56, 6, 0)
        unpack("", 61, 82, next)
    }

    /**
     * Splits [packed] into length-prefixed chunks, unmasks each one and stores it from [start] on.
     * Returns the index after the last stored chunk.
     */
    private fun unpack(packed: String, firstLength: Int, key: Int, start: Int): Int {
        // The first chunk's length is firstLength, and each later chunk is preceded by one
        // character whose code is its length. For example, with firstLength 3, offset goes from -1
        // to 0, chars 0 to 2 are read, the length is taken from char 3, and the next chunk starts
        // at 4.
        var count = start
        var length = firstLength
        var offset = -1
        while (true) {
            offset++
            val chars = packed.substring(offset, offset + length).toCharArray()
            for (j in chars.indices) {
                chars[j] = (chars[j].code xor (key xor CHAR_MASKS[j % 7])).toChar()
            }
            encrypted[count++] = String(chars).intern()
            offset += length
            if (offset >= packed.length) {
                return count
            }
            length = packed[offset].code
        }
    }

    fun decrypt(id: Int, salt: Int, key: Int): String {
        // The index keeps 16 bits of the mix and must land in 0 to 13; an empty slot makes the !!
        // below throw.
        val index = (id xor key xor 0x4959) and 0xffff
        decrypted[index]?.let { return it }
        val chars = encrypted[index]!!.toCharArray()
        val seed = SEEDS[chars[0].code and 0xff]
        val mixed = salt xor key
        // Even positions start from the low byte of salt xor key and odd positions from the next
        // byte, each minus the seed and wrapped into 0 to 255; for example, 10 minus a seed of 20
        // gives 246.
        var evenKey = (mixed and 0xff) - seed
        if (evenKey < 0) {
            evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - seed
        if (oddKey < 0) {
            oddKey += 256
        }
        for (j in chars.indices) {
            if (j % 2 == 0) {
                chars[j] = (chars[j].code xor evenKey).toChar()
                // Rotates the 8-bit key right by 3 and XORs it with the just-restored character; a
                // key of 1 becomes 32 before the XOR.
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
            }
            else {
                chars[j] = (chars[j].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
            }
        }
        val result = String(chars).intern()
        // Later calls with the same index return this cached string without repeating the work.
        decrypted[index] = result
        return result
    }
}

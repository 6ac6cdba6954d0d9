/*
 * Keeps a concurrent list of Endpoint creators and connects by racing them all at once. connect
 * launches one ConnectSessionJob per creator on the RdScope coroutine scope. All jobs share a
 * nested hub lifetime, one CompletableFuture for the result, and a counter of terminated creators.
 * The first TransportInfo put into the future is returned. If every creator terminates first,
 * onCreatorTerminated fails the future, and if the connect timeout passes, connect terminates the
 * hub lifetime and throws. waitForTransport and attachTransport are per-transport helpers: one
 * checks for an accepted ReadyFrame, the other wraps the stream in a frame transport.
 */
package com.intellij.platform.split.connection.client.session

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.property.ConnectionLogger
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.client.hub.errors.TransportConnectionException
import com.intellij.platform.split.connection.client.protocol.frames.FrameTransports
import com.intellij.platform.split.connection.client.protocol.frames.ReadyFrame
import com.intellij.platform.split.connection.common.config.timeouts.TimeoutProperties
import com.intellij.platform.split.connection.common.scope.RdScope
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Manages [Endpoint]s, and establishes a connection by parallel racing
 */
internal class TransportHub(private val lifetime: Lifetime) : TransportRegistry {
    /**
     * Returns a copy, so callers iterating it are unaffected by later addCreator calls.
     */
    override val creators: List<Endpoint>
        get() = creatorList.toList()

    override fun addCreator(creator: Endpoint) {
        // Duplicates are not checked, so a creator added twice is raced twice and counts twice
        // towards creatorList.size.
        creatorList.add(creator)
    }

    override fun addCreators(creators: List<Endpoint>) {
        for (creator in creators) {
            addCreator(creator)
        }
    }

    override fun findCreatorsByType(transportType: TransportType): List<Endpoint> {
        // Filters the live list and keeps insertion order; an empty result means no creator of
        // that type is registered.
        return creatorList.filter { it.type == transportType }
    }

    override suspend fun connect(lifetime: Lifetime): TransportInfo {
        ConnectionLogger.logger().info(decode(1289990940 + 9470, 1289990940 - 204, 3159805919639L.toInt()) + creatorList.size + "")
        // Fails fast when there is nothing to race, since with no jobs only the timeout could ever
        // end the wait.
        if (creatorList.isEmpty()) {
            throw TransportConnectionException(decode(1289990940 + 9469, -1289990940 + 9775, 3159805919639L.toInt()))
        }

        val resultDeferred = CompletableFuture<TransportInfo>()
        // Nested under the hub's constructor lifetime, not under the lifetime parameter; every job
        // of this session receives it.
        val hubLifetime = this.lifetime.createNested()
        // getAndIncrement makes the first session id 0 and gives each later connect call a new id
        // for its log prefixes.
        val sessionId: Int = counter.andIncrement
        val sessionPrefix = decode(1289990940 + 9468, 1289990940 + 1637, 3159805919639L.toInt()) + sessionId + ""

        // The caller's lifetime ending only logs here; it does not terminate hubLifetime.
        lifetime.onTermination { logDebug(sessionPrefix) }

        // Shared by all jobs of this session and compared with creatorList.size in
        // onCreatorTerminated to detect that every creator has given up.
        val terminatedCreators = AtomicInteger()

        // Iterates a snapshot, so a creator added while this loop runs is not launched for this
        // session.
        creatorList.toList().forEach { creator ->
            val creatorPrefix = decode(1289990940 + 9467, -1289990940 - 16212, 3159805919639L.toInt()) +
                creator.type.stringId +
                decode(1289990940 + 9466, -1289990940 + 2499, 3159805919639L.toInt()) + sessionId + ""
            ConnectionLogger.logger().debug {
                creatorPrefix + decode(1289990940 + 9465, 1289990940 + 5475, 3159805919639L.toInt()) + creator.name
            }

            // Launches are not awaited; connect waits only on resultDeferred, which the jobs or
            // onCreatorTerminated complete.
            RdScope.getInstance().scope.launch(RdScope.context) {
                ConnectSessionJob(hubLifetime, creator, creatorPrefix, sessionId, this@TransportHub, resultDeferred, terminatedCreators, sessionPrefix)
                    .run(this)
            }
        }

        // Read on every call, so a changed property takes effect on the next connect.
        val connectTimeout = TimeoutProperties.connectTimeout.value
        ConnectionLogger.logger().info(
            sessionPrefix + decode(1289990940 + 9464, -1289990940 + 4986, 3159805919639L.toInt()) + connectTimeout +
                decode(1289990940 + 9463, 1289990940 - 5408, 3159805919639L.toInt())
        )
        // withTimeoutOrNull yields null only on timeout; an exceptional completion from
        // onCreatorTerminated is rethrown by await and leaves connect as that exception.
        val transportInfo = withTimeoutOrNull(connectTimeout) {
            resultDeferred.await()
        } ?: run {
            // Terminating the hub lifetime before throwing lets jobs still bound to it stop; error
            // then throws IllegalStateException.
            hubLifetime.terminate()
            error(decode(1289990940 + 9462, 1289990940 + 1380, 3159805919639L.toInt()) + connectTimeout)
        }

        ConnectionLogger.logger().info(sessionPrefix + decode(1289990940 + 9461, -1289990940 - 8701, 3159805919639L.toInt()) + transportInfo.name)
        return transportInfo
    }

    internal fun attachTransport(creatorPrefix: String, transportInfo: TransportInfo) {
        ConnectionLogger.logger().info(creatorPrefix + decode(-1883082690 - 23318, -1883082690 + 226, 97282892352688L.toInt()) + transportInfo.name)
        val transport = FrameTransports.forStream(transportInfo.stream)
        val terminator = transportInfo.terminator
        // The terminator receives the frame transport built from the same stream that
        // TransportInfo carries.
        terminator.terminateAttachmentWith(transport)
    }

    /**
     * Returns true only when a ReadyFrame arrives within transportCheckingTimeout and reports
     * isAccepted; a timeout, any other frame, or a rejected ReadyFrame gives false.
     */
    internal suspend fun waitForTransport(creatorPrefix: String, transportInfo: TransportInfo): Boolean {
        val controlFrameTimeout = TimeoutProperties.transportCheckingTimeout.value
        ConnectionLogger.logger().info(
            creatorPrefix + decode(1472047170 - 29747, -1472047170 + 35252, 137798258716054L.toInt()) + transportInfo.name +
                decode(1472047170 - 29750, -1472047170 + 17624, 137798258716054L.toInt()) + controlFrameTimeout
        )

        val ready = withTimeoutOrNull(controlFrameTimeout) {
            transportInfo.awaitControlFrame()
        }

        // A timeout is logged at debug level, while an unexpected frame type is logged as a
        // warning.
        if (ready == null) {
            ConnectionLogger.logger().debug {
                creatorPrefix + decode(1472047170 - 29749, 1472047170 - 40368, 137798258716054L.toInt()) + controlFrameTimeout
            }
            return false
        }

        if (ready !is ReadyFrame) {
            ConnectionLogger.logger().warn(creatorPrefix + decode(1472047170 - 29752, 1472047170 - 13264, 137798258716054L.toInt()) + "$ready")
            return false
        }

        return ready.isAccepted
    }

    /**
     * Concurrent list because connect, the registry methods and onCreatorTerminated may reach it
     * from different threads.
     */
    private val creatorList: ConcurrentList<Endpoint> = ContainerUtil.createConcurrentList()

    /**
     * counter lives in the companion object, so this is the next session id across all
     * TransportHub instances.
     */
    fun getCounter() = counter.get()

    companion object {
        // per-position XOR keys of the encoded string blocks
        private val CHUNK_KEYS = intArrayOf(61, 31, 97, 88, 30, 123, 21)

        // key offsets selected by the first character of an encoded entry
        private val DECODE_OFFSETS = intArrayOf(
            101, 200, 138, 41, 67, 198, 158, 152, 190, 236, 12, 252, 240, 186, 197, 202,
            244, 210, 253, 121, 9, 24, 206, 45, 22, 55, 168, 179, 47, 112, 103, 203,
            35, 148, 97, 90, 86, 116, 209, 204, 88, 183, 122, 66, 214, 51, 7, 4,
            31, 129, 94, 237, 215, 76, 10, 40, 175, 50, 111, 156, 102, 28, 42, 157,
            80, 239, 130, 254, 233, 99, 39, 33, 143, 205, 43, 246, 188, 126, 71, 15,
            232, 79, 139, 187, 74, 176, 84, 105, 104, 83, 89, 189, 19, 123, 201, 49,
            163, 182, 100, 110, 53, 25, 5, 212, 137, 65, 226, 193, 109, 161, 180, 85,
            211, 166, 208, 1, 54, 147, 149, 142, 60, 128, 32, 23, 2, 3, 52, 106,
            58, 162, 185, 136, 207, 177, 81, 146, 69, 251, 77, 0, 167, 62, 247, 151,
            217, 165, 95, 144, 13, 26, 17, 218, 56, 93, 120, 6, 181, 134, 135, 225,
            36, 174, 57, 72, 18, 113, 213, 194, 114, 199, 219, 37, 127, 223, 243, 48,
            16, 61, 192, 64, 249, 92, 238, 145, 184, 191, 242, 169, 75, 196, 117, 87,
            91, 119, 34, 227, 132, 171, 241, 108, 222, 82, 231, 229, 178, 250, 59, 245,
            221, 118, 20, 107, 96, 11, 255, 235, 78, 98, 248, 14, 46, 115, 154, 131,
            228, 8, 133, 220, 160, 38, 141, 234, 159, 155, 195, 170, 27, 125, 224, 70,
            173, 68, 164, 21, 230, 30, 153, 29, 150, 44, 124, 140, 216, 63, 73, 172,
        )

        // Filled once in init with 27 encoded entries; decode indexes it by slot.
        private val encryptedStrings: Array<String?>
        // Lazy cache of the same size; a slot stays null until decode first asks for it.
        private val decodedStrings: Array<String?>

        init {
            val strings = arrayOfNulls<String>(27)
            var count = 0
            // two encoded blocks, each XOR-ed with its own key; every chunk after the first is prefixed by its length
            for ((block, blockKey) in listOf("" to 90, "" to 48)) {
                // The first chunk of each block has a fixed length of 21; each later length is
                // read from the character just after the previous chunk.
                var chunkLength = 21
                var offset = -1
                while (true) {
                    offset++
                    val chars = block.substring(offset, offset + chunkLength).toCharArray()
                    var index = 0
                    do {
                        // Each character is XOR-ed with the block key combined with CHUNK_KEYS at
                        // position index mod 7, so the key pattern repeats every 7 characters.
                        chars[index] = (chars[index].code xor (blockKey xor CHUNK_KEYS[index % 7])).toChar()
                        index++
                    } while (index < chars.size)
                    strings[count++] = String(chars).intern()
                    offset += chunkLength
                    if (offset >= block.length) break
                    // The length character itself is skipped by the offset increment at the top of
                    // the loop.
                    chunkLength = block[offset].code
                }
            }
            encryptedStrings = strings
            decodedStrings = arrayOfNulls(27)
        }

        private val counter = AtomicInteger()

        // Decodes (once) and caches an entry of the encoded string table.
        private fun decode(id: Int, seed: Int, salt: Int): String {
            // The slot is the low 16 bits of id xor salt xor a fixed mask, so the three call
            // arguments select the entry.
            val slot = (id xor salt xor 0xffffd988.toInt()) and 0xffff
            // The first request for a slot decodes and caches it; later requests return the cached
            // interned string.
            if (decodedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first encoded character picks the offset subtracted from
                // both starting keys.
                val offset = DECODE_OFFSETS[chars[0].code and 0xff]
                val mixed = seed xor salt
                // Subtraction can go negative, for example a low byte of 10 with offset 200 gives
                // -190, which wraps to 66.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd key takes the second byte of seed xor salt with the same wrap into
                // 0..255.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenKey).toChar()
                        // The key rotates right by 3 within 8 bits and then mixes in the decoded
                        // character, so each character depends on earlier characters of the same
                        // parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                    }
                }
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }

        private fun logDebug(sessionPrefix: String) {
            ConnectionLogger.logger().debug { sessionPrefix + decode(-1957661520 - 4165, -1957661520 - 26907, 85411677322741L.toInt()) }
        }

        // Called as each creator's job ends without winning; only the call that brings the count
        // to the list size fails the session.
        internal fun onCreatorTerminated(
            terminatedCreators: AtomicInteger,
            hub: TransportHub,
            resultDeferred: CompletableFuture<TransportInfo>,
            sessionPrefix: String,
            sessionId: Int,
            creatorPrefix: String,
            creator: Endpoint,
            hubLifetime: LifetimeDefinition,
        ) {
            ConnectionLogger.logger().debug {
                creatorPrefix + decode(-31587870 - 20511, -31587870 - 13653, 92139965016156L.toInt()) + creator.name
            }

            // incrementAndGet hands each termination a distinct count, so at most one call can
            // match a given list size.
            val creatorsNumber = terminatedCreators.incrementAndGet()
            hubLifetime.terminate(true)

            // The size is read from the live list, so the match is against the creators registered
            // at the time of this call.
            if (creatorsNumber != hub.creatorList.size) {
                return
            }

            // If a winner already completed the future, completeExceptionally has no effect and
            // the winner's TransportInfo stays.
            resultDeferred.completeExceptionally(
                TransportConnectionException(
                    sessionPrefix + decode(-31587870 - 20502, 31587870 + 31439, 92139965016156L.toInt()) + hub.creatorList.size +
                        decode(-31587870 - 20501, 31587870 + 8498, 92139965016156L.toInt()) + sessionId +
                        decode(-31587870 - 20500, 31587870 + 13873, 92139965016156L.toInt())
                )
            )
        }
    }
}

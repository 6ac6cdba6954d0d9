/*
 * Routes browser queries that arrive as RdCefQuery model objects to registered
 * CefMessageRouterHandler instances and turns the claiming handler's asynchronous answer into an
 * RdCefQueryResponse. handleQuery offers a query to handlers in list order and records the
 * claiming handler's callback in pendingQueries while it suspends on the result, removing it
 * afterwards. removeHandler and cancelPending cancel callbacks found in that map. The map is
 * touched only inside blocks synchronized on itself, and the handler list is copy-on-write, so
 * iterating it needs no lock. Log and cancellation texts come from a companion string table that
 * is unpacked once and decoded per entry on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.logger
import com.intellij.util.containers.MultiMap
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.browser.CefMessageRouter
import org.cef.handler.CefMessageRouterHandler

class BackendCefMessageRouter(config: CefMessageRouter.CefMessageRouterConfig?) : CefMessageRouter() {
    init {
        // The config may be null and is passed through to the base router unchanged.
        setMessageRouterConfig(config)
    }

    /**
     * Order matters because the first handler in the list that accepts a query gets it.
     * Copy-on-write means handleQuery iterates a snapshot even if handlers are added or removed
     * concurrently.
     */
    private val handlers = CopyOnWriteArrayList<CefMessageRouterHandler>()
    /**
     * Holds the callbacks of queries that a handler has accepted but not yet finished, keyed by
     * that handler. Every read and write locks on this map.
     */
    private val pendingQueries = MultiMap<CefMessageRouterHandler, CompletableCefQueryCallback>()

    override fun dispose() {}

    override
    /**
     * When first is true the handler is put ahead of all existing ones, so it gets the next query
     * before them. The result is true in both branches, and duplicates are not checked.
     */
    fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean {
        if (first) {
            handlers.add(0, handler)
        } else {
            handlers.add(handler)
        }

        return true
    }

    override
    /**
     * Returns false without cancelling anything when the handler was not registered. Otherwise it
     * cancels every callback still pending for that handler, using a decoded message.
     */
    fun removeHandler(handler: CefMessageRouterHandler): Boolean {
        val l = 83567663943943L
        val z = handlers.remove(handler)
        if (!z) return false
        synchronized(pendingQueries) {
            val collection = pendingQueries[handler]
            for (callback in collection) {
                // Only the low 32 bits of l reach the decoder, through toInt.
                callback.cancel(decodeString(-485352210 - -(-6706).toChar().code, -485221140 + -(-7939).toChar().code, l.toInt()))
            }
        }
        return true
    }

    override
    /**
     * A null handler matches all handlers and a null browser matches all browsers. With both null,
     * every pending callback is cancelled.
     */
    fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?) {
        val l = 49193448180889L
        synchronized(pendingQueries) {
            for (entry in pendingQueries.entrySet()) {
                if (handler != null && handler != entry.key) {
                    continue
                }
                for (callback in entry.value) {
                    if (browser == null || browser == callback.browser) {
                        callback.cancel(decodeString(1107148290 + (-7899).toChar().code, -1107148290 + -(-12154).toChar().code, l.toInt()))
                    }
                }
            }
        }
    }

    
    /**
     * Suspends until the accepting handler completes its callback. If no handler accepts the
     * query, it returns a failure with code -1 and a null message.
     */
    suspend fun handleQuery(browser: CefBrowser, query: RdCefQuery): RdCefQueryResponse {
        // The message lambda runs only when debug logging is enabled, so the string concatenation
        // costs nothing otherwise.
        log(browser, query) {
            val l1 = 85600793292356L
            val persistent = query.persistent
            val request = query.request
            decodeString(-2095022880 - 32489, 2095022880 + (-20965).toChar().code, l1.toInt()) + persistent + decodeString(-2095022880 - 32496, 2095022880 + (-1189).toChar().code, l1.toInt()) + request + ""
        }

        val frame: CefFrame = fromModel(query.frame)
        for (handler in handlers) {
            // A fresh callback is made for each handler tried, so a callback left behind by a
            // handler that declined is never awaited.
            val callback = CompletableCefQueryCallback(browser)
            if (handler.onQuery(browser, frame, query.queryId, query.request, query.persistent, callback)) {
                log(browser, query) {
                    decodeString(-191755410 - -(-19857).toChar().code, -191755410 - -(-5415).toChar().code, 37323457506920L.toInt()) + handler
                }
                // The callback is registered only after onQuery returns true. Cancellation through
                // removeHandler or cancelPending can reach only queries that have already been
                // accepted.
                synchronized(pendingQueries) {
                    pendingQueries.putValue(handler, callback)
                }

                val await = try {
                    callback.await()
                } catch (ex: CancellationException) {
                    handler.onQueryCanceled(browser, frame, query.queryId)
                    log(browser, query) {
                        decodeString(2026342200 + 27817, 2026342200 + 26136, 52302085382231L.toInt())
                    }
                    throw ex
                } catch (ex: OurCancellationException) {
                    handler.onQueryCanceled(browser, frame, query.queryId)
                    log(browser, query) {
                        val l1 = 104843702320617L
                        val message = ex.message
                        decodeString(744346530 - 9540, -744346530 - 759, l1.toInt()) + message
                    }
                    return RdCefQueryFailure(-1, ex.message)
                } finally {
                    synchronized(pendingQueries) {
                        pendingQueries.remove(handler, callback)
                    }
                }
                log(browser, query) {
                    decodeString(-860212410 - -(-11956).toChar().code, 860212410 - (-413).toChar().code, 121827607484218L.toInt()) + await
                }
                return await
            }
        }

        // log returns Unit, and let discards it to build the failure value.
        return log(browser, query) {
            decodeString(1508615700 - 349, 1508615700 + 12267, 59372119275294L.toInt())
        }.let { RdCefQueryFailure(-1, null) }
    }

    /**
     * Each line is prefixed with the browser identifier and the query id, which lets interleaved
     * queries be told apart.
     */
    private fun log(browser: CefBrowser, query: RdCefQuery, messageProvider: () -> String) {
        val l = 135680769332731L
        if (LOG.isDebugEnabled) {
            val identifier = browser.identifier
            val queryId = query.queryId
            val o = messageProvider()
            LOG.debug(decodeString(1542431760 + (-7621).toChar().code, 1542562830 - (-17767).toChar().code, l.toInt()) + identifier + decodeString(1542431760 + (-7622).toChar().code, 1542562830 - (-3569).toChar().code, l.toInt()) + queryId + decodeString(1542431760 + (-7623).toChar().code, 1542431760 + (-49).toChar().code, l.toInt()) + o)
        }

    }

    companion object {
        private val LOG = logger<BackendCefMessageRouter>()

        // Per-position mask applied to every packed entry while unpacking the string table.
        private val CHUNK_MASK = intArrayOf(26, 69, 61, 81, 66, 125, 73)

        // Maps the first character of an encoded entry to the offset used for its key bytes.
        private val KEY_TABLE = intArrayOf(
            254, 73, 186, 239, 77, 223, 135, 237, 56, 32,
            180, 49, 228, 226, 224, 26, 79, 48, 194, 156,
            210, 65, 53, 168, 154, 110, 166, 66, 97, 14,
            158, 230, 152, 36, 78, 68, 7, 12, 106, 232,
            90, 121, 92, 46, 1, 195, 108, 62, 28, 43,
            25, 22, 207, 20, 213, 219, 37, 105, 216, 218,
            21, 225, 200, 91, 139, 169, 145, 54, 2, 63,
            240, 50, 103, 52, 192, 19, 138, 89, 167, 70,
            94, 151, 246, 142, 23, 81, 193, 165, 42, 45,
            185, 51, 76, 190, 206, 205, 243, 212, 209, 128,
            80, 119, 141, 120, 131, 177, 87, 10, 208, 198,
            95, 176, 126, 99, 132, 252, 229, 162, 140, 199,
            153, 86, 30, 178, 40, 182, 184, 202, 233, 60,
            238, 157, 231, 125, 61, 27, 155, 235, 112, 15,
            250, 134, 148, 187, 122, 129, 17, 173, 69, 170,
            113, 72, 109, 124, 150, 67, 188, 44, 234, 34,
            59, 217, 47, 75, 179, 181, 123, 172, 102, 93,
            13, 16, 104, 196, 203, 83, 127, 18, 84, 248,
            241, 107, 31, 221, 130, 171, 9, 191, 58, 149,
            0, 114, 11, 251, 85, 144, 255, 118, 6, 115,
            244, 96, 211, 159, 24, 35, 41, 160, 147, 222,
            204, 146, 98, 133, 201, 4, 183, 116, 220, 100,
            55, 164, 64, 29, 189, 247, 253, 163, 161, 249,
            137, 88, 38, 236, 175, 143, 214, 8, 5, 39,
            174, 136, 3, 111, 82, 227, 242, 197, 117, 245,
            74, 101, 33, 71, 215, 57
        )

        private val encryptedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        /**
         * Fills the 18 slots of encryptedStrings from two packed runs. The second run continues at
         * the count returned by the first. decodedStrings starts empty and is filled as entries
         * are decoded.
         */
        init {
            val strings = arrayOfNulls<String>(18)
            var count = 0
            count = unpack("", 7, 52, strings, count)
            unpack("", 17, 41, strings, count)
            encryptedStrings = strings
            decodedStrings = arrayOfNulls(18)
        }

        // Splits packed data into length-prefixed entries (the first length is given separately)
        // and unmasks each entry with the given key.
        private fun unpack(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            // Each entry after the first is preceded by one character whose code gives that
            // entry's length. The loop stops once the read position reaches the end of the data,
            // and the method returns the next free slot.
            var count = start
            var length = firstLength
            var index = -1
            while (true) {
                index++
                val chars = data.substring(index, index + length).toCharArray()
                for (j in chars.indices) {
                    // The mask repeats every seven characters. For example, position 8 uses
                    // CHUNK_MASK[1] because 8 % 7 = 1.
                    chars[j] = (chars[j].code xor (key xor CHUNK_MASK[j % 7])).toChar()
                }
                target[count++] = String(chars).intern()
                index += length
                if (index >= data.length) return count
                length = data[index].code
            }
        }

        // Decodes the table entry selected by k1 and l, keyed by k2 and l; results are cached.
        private fun decodeString(k1: Int, k2: Int, l: Int): String {
            // Only the low 16 bits select the slot, and the result must fall within the 18 table
            // entries.
            val index = (k1 xor l xor 0xffff93b8.toInt()) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the entry's first character picks the offset from KEY_TABLE, and
                // that offset is subtracted from both starting keys.
                val offset = KEY_TABLE[chars[0].code and 0xff]
                val mixed = k2 xor l
                // Characters at even positions use the low byte of k2 xor l, and those at odd
                // positions use the next byte. A negative difference wraps into 0..255. For
                // example, a byte of 10 with an offset of 30 gives -20, which becomes 236.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        // Each key rotates right by 3 within 8 bits and then mixes in the
                        // character just decoded. Every character therefore depends on all earlier
                        // characters at the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Caching means each slot is decoded at most once per successful check of the null
                // slot. Later calls return the stored string directly.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }
}

/*
 * Buffers writes to a backing channel. Each write copies the caller's remaining bytes into an
 * unbounded queue and returns at once. A daemon flush thread polls that queue, sleeps for
 * flushDelay, drains everything queued and sends it with gathering writes until every buffer is
 * empty. Reads, isOpen and close go straight to the backing channel. An unexpected flush error is
 * stored and rethrown to later writers, and any write error closes the channel. Ending the
 * lifetime schedules a pooled task that joins, interrupts and joins the flush thread again, and
 * the companion decodes and caches the strings used for thread names and logging.
 */
package com.intellij.platform.split.connection.buffered

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.socket.SplitChannel
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.platform.util.copyRemaining
import com.jetbrains.rd.util.RdDefaultErrorLoggerHolder
import com.jetbrains.rd.util.error
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import tlschannel.NeedsWriteException
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.nio.channels.GatheringByteChannel
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * A channel that buffers writes to its backing [GatheringByteChannel].
 *
 * @property lifetime the lifetime of the channel. When it is terminated, the flush thread is stopped.
 * @property channelName the name of the channel. Used for error tracing and debugging.
 * @property channel the backing channel that is buffered by this class. All write operations are redirected to this channel.
 * @property flushDelay the delay between flushes of the internal buffer.
 */
class BufferedChannel<T>(
  private val lifetime: Lifetime,
  private val channelName: String,
  private val channel: T,
  private val flushDelay: Duration
) : SplitChannel, ByteChannel where T : ByteChannel, T : GatheringByteChannel {
  /**
   * Holds private copies made by write, so a caller may reuse its buffer as soon as write returns;
   * being unbounded, put never waits for space.
   */
  private val pending: BlockingQueue<ByteBuffer> = LinkedBlockingQueue()

  /**
   * Set only by recordFailure; once non-null, write rethrows it and the flush loop stops.
   */
  private val failure = AtomicReference<Throwable>()

  override val name: String = decodeString(-497148510 - 9822, -497148510 - 26213, 58668756077930L.toInt()) + channelName

  override fun isOpen(): Boolean = channel.isOpen()

  override fun close() {
    LOG.trace { "$name${decodeString(917926204, 917926005, 121209189960471L.toInt())}" }
    channel.close()
  }

  override fun read(dst: ByteBuffer): Int = channel.read(dst)

  /**
   * The result counts bytes queued, not bytes delivered: a buffer with 100 remaining bytes returns
   * 100 even if the later flush fails.
   */
  override fun write(src: ByteBuffer): Int {
    val key = 27382871020066L.toInt()
    // Closed or dead is checked before a stored failure, so a closed channel always reports
    // ClosedChannelException.
    if (!isOpen() || lifetime.isNotAlive) {
      LOG.trace {
        "$name${decodeString(-1840484940 - -14930, -1840484940 - -25229, key)}${isOpen()}" +
        "${decodeString(-1840484940 - -14929, -1840484940 - -17918, key)}${lifetime.isAlive}"
      }
      throw ClosedChannelException()
    }
    failure.get()?.let {
      LOG.trace { "$name${decodeString(-1840484940 - -14928, 1840484940 - 31395, key)}" }
      throw it
    }

    val remainingBefore = src.remaining()
    // Empty input returns 0 and enqueues nothing, so the queue never gets zero-length buffers from
    // here.
    if (remainingBefore <= 0) {
      return 0
    }

    val copy = ByteBuffer.wrap(copyRemaining(src))
    pending.put(copy)

    LOG.trace {
      "$name${decodeString(-1840484940 - -14927, 1840484940 - 23126, key)}$remainingBefore" +
      decodeString(-1840484940 - -14926, -1840484940 - -28441, key)
    }
    return remainingBefore
  }

  /**
   * firstElement is the buffer the loop already took with poll; adding it before drainTo keeps the
   * queue's order on the wire.
   */
  private fun writeBuffered(firstElement: ByteBuffer? = null) {
    val key = 68357116797342L.toInt()
    val buffers = mutableListOf<ByteBuffer>()
    if (firstElement != null) {
      buffers.add(firstElement)
    }
    pending.drainTo(buffers)
    if (buffers.isEmpty()) {
      return
    }

    try {
      val bufferArray = buffers.toTypedArray()

      LOG.trace {
        "$name${decodeString(-1582670250 - 665, 1582670250 + 2568, key)}${buffers.sumOf { it.remaining() }}" +
        decodeString(-1582670250 - 666, -1582670250 - 16654, key)
      }

      // A gathering write may send only part of the data, so it repeats until no buffer has bytes
      // left; bufferArray holds the same objects as buffers.
      while (buffers.any { it.hasRemaining() }) {
        channel.write(bufferArray)
      }
    }
    catch (e: ClosedByInterruptException) {
      handleWriteFailure(e, buffers)
    }
    catch (e: InterruptedException) {
      handleWriteFailure(e, buffers)
    }
    catch (e: ClosedChannelException) {
      handleWriteFailure(e, buffers)
    }
    catch (e: NeedsWriteException) {
      handleWriteFailure(e, buffers)
    }
    catch (e: Throwable) {
      // Only unexpected errors are recorded; the listed closed, interrupted and needs-write cases
      // just close the channel, after which write fails through the isOpen check.
      recordFailure(e)
      handleWriteFailure(e, buffers)
    }
  }

  /**
   * Runs after the field initializers above, so pending, failure and name exist before the thread
   * starts using them.
   */
  init {
    val flushThread = thread(isDaemon = true,
                             name = decodeString(-497148510 - 9823, 497148510 + 18901, 58668756077930L.toInt()) + channelName,
                             priority = Thread.MAX_PRIORITY) {
      runFlushLoop()
    }

    // The stop runs on a pool thread, so lifetime termination does not block on the joins.
    lifetime.onTerminationIfAlive {
      scheduleStop(flushThread)
    }
  }

  /**
   * Each pass waits up to 1000 ms for a buffer, then sleeps flushDelay so writes arriving
   * meanwhile join one batch. A timed-out poll gives null, and writeBuffered then drains whatever
   * is queued. While idle, a 50 ms delay makes one pass take about 1050 ms.
   */
  private fun runFlushLoop() {
    val key = 63276065032549L.toInt()

    LOG.debug(decodeString(-1688112289, -1688124513, key) + channelName + decodeString(-1688112304, -1688130277, key))
    try {
      while (failure.get() == null && !Thread.currentThread().isInterrupted) {
        LOG.trace { "$name${decodeString(-1688112303, 1688139978, key)}" }
        val buffer = pending.poll(1000, TimeUnit.MILLISECONDS)
        LOG.trace { "$name${decodeString(-1688112302, -1688138739, key)}${pending.size}" }

        Thread.sleep(flushDelay.toLong(DurationUnit.MILLISECONDS))

        writeBuffered(buffer)

        // Sends data that arrived during the previous write without another poll and sleep.
        while (pending.isNotEmpty() && failure.get() == null) {
          writeBuffered()
        }
      }

    }
    catch (e: InterruptedException) {
      LOG.debug { "$name${decodeString(-1688112301, 1688132154, key)}" }
    }
    catch (e: Throwable) {
      LOG.error("$name${decodeString(-1688112300, -1688122185, key)}${e.message}", e)
    }

    LOG.debug { "$name${decodeString(-1688112299, 1688109576, key)}" }
  }

  /**
   * Bytes still left in the batch are dropped after the warning; the isOpen check stops close from
   * running twice.
   */
  private fun handleWriteFailure(t: Throwable, buffers: List<ByteBuffer>) {
    val key = 118451874940052L.toInt()

    LOG.warn("$name${decodeString(971884050 - 1898, -971884050 - 796, key)}", t)
    if (buffers.any { it.hasRemaining() }) {
      LOG.warn("$name${decodeString(971884050 - 1895, 971884050 + 13271, key)}")
    }
    if (!isOpen()) {
      return // Don't close twice
    }
    LOG.info("$name${decodeString(971884050 - 1896, 971884050 + 1467, key)}")
    close()
  }

  /**
   * Errors whose message contains one fixed decoded text are only logged, so they neither stop the
   * flush loop nor fail later writes; the channel is still closed by handleWriteFailure.
   */
  private fun recordFailure(t: Throwable) {
    val key = 117752454873692L.toInt()
    if (t.message?.contains(decodeString(1631516773, 1631490837, key), ignoreCase = true) == true) {
      LOG.warn("$name${decodeString(1631516772, 1631509123, key)}${isOpen()}")
      return
    }

    LOG.warn("$name${decodeString(1631516775, 1631517511, key)}", t)
    failure.set(t)
  }

  /**
   * Keeps the joins, which can take about one second, off the thread that ends the lifetime.
   */
  private fun scheduleStop(flushThread: Thread) {
    LOG.trace { "$name${decodeString(-1684118430 - 2628, 1684118430 - 6750, 133430064848931L.toInt())}" }
    AppExecutorUtil.getAppExecutorService().execute {
      joinAndInterrupt(flushThread)
    }
  }

  /**
   * The first join lets a flush in progress finish before the interrupt; the second waits for the
   * loop to react.
   */
  private fun joinAndInterrupt(thread: Thread) {
    val key = 101164760084976L.toInt()
    val errorLogger = RdDefaultErrorLoggerHolder.defaultErrorLogger
    try {
      thread.join(500)
      thread.interrupt()
      thread.join(500)

      if (thread.isAlive) {
        LOG.warn("$name${decodeString(1100401603, 1100400673, key)}")
      }
    }
    catch (e: Throwable) {
      errorLogger.error(decodeString(1100401602, -1100396042, key) + "${e::class.java.name} ${e.message}", e)
    }

  }

  companion object {
    private val LOG = logger<BufferedChannel<*>>()

    // Substitution table used to derive the per-string keys
    private val KEY_TABLE = intArrayOf(
      115, 134, 173, 46, 67, 231, 206, 175, 74, 53,
      61, 28, 227, 138, 177, 92, 157, 128, 87, 200,
      149, 17, 154, 176, 172, 41, 80, 59, 230, 36,
      221, 112, 31, 5, 97, 212, 69, 83, 126, 118,
      14, 108, 15, 130, 232, 178, 171, 16, 78, 25,
      229, 73, 215, 209, 144, 191, 207, 2, 145, 223,
      85, 110, 109, 135, 71, 240, 75, 142, 105, 166,
      197, 122, 76, 249, 254, 139, 26, 170, 0, 6,
      243, 49, 241, 153, 12, 186, 111, 88, 222, 202,
      39, 64, 148, 253, 24, 251, 89, 47, 90, 19,
      201, 10, 55, 9, 133, 91, 161, 137, 21, 116,
      247, 208, 174, 100, 211, 147, 68, 4, 214, 189,
      103, 164, 82, 151, 146, 203, 165, 238, 32, 113,
      72, 121, 252, 198, 23, 33, 141, 242, 188, 167,
      181, 213, 233, 77, 192, 60, 236, 51, 179, 86,
      38, 50, 106, 193, 159, 136, 81, 210, 129, 30,
      52, 11, 216, 8, 125, 228, 124, 63, 43, 184,
      58, 187, 42, 99, 65, 195, 117, 34, 94, 162,
      120, 168, 234, 62, 66, 70, 235, 84, 199, 140,
      255, 163, 114, 180, 245, 102, 127, 158, 219, 150,
      160, 57, 131, 204, 217, 101, 169, 226, 182, 237,
      156, 185, 98, 244, 3, 246, 27, 155, 218, 13,
      22, 224, 44, 96, 132, 95, 7, 107, 79, 183,
      239, 196, 18, 194, 1, 220, 20, 152, 205, 45,
      56, 35, 54, 29, 37, 225, 48, 119, 190, 123,
      248, 40, 250, 104, 143, 93
    )

    // Repeating mask applied to the packed string blocks
    private val BLOCK_MASK = intArrayOf(79, 101, 94, 125, 86, 7, 70)

    /**
     * Filled once in init, indexed by the slot that decodeString computes.
     */
    private val encodedStrings: Array<String?>
    /**
     * Lazily filled cache with the same 32 slots; a slot stays null until its string is first
     * decoded.
     */
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(32)
      var count = 0
      // Each block packs length-prefixed segments; the first segment's length is fixed per block
      for ((data, firstLength, blockKey) in listOf(Triple("", 8, 58), Triple("", 55, 69))) {
        var length = firstLength
        var pos = 0
        while (true) {
          val chars = data.substring(pos, pos + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (blockKey xor BLOCK_MASK[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          pos += length
          // Reaching the end of the block data ends that block; otherwise the next character is
          // the next segment's length.
          if (pos >= data.length) break
          length = data[pos].code
          pos++
        }
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(32)
    }

    // Decodes and caches the string selected by id and key
    @JvmStatic
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The slot comes from id XOR key XOR a constant, cut to 16 bits; callers must pass values
      // landing within the 32 filled slots.
      val index = (id xor key xor 0x7a2d) and 0xffff
      decodedStrings[index]?.let { return it }

      val chars = encodedStrings[index]!!.toCharArray()
      // The first character's low byte picks a shift from KEY_TABLE. Even and odd positions get
      // their own starting keys: the low byte and the second byte of seed XOR key, each minus the
      // shift, mod 256. For example, 10 minus a shift of 30 gives -20, which becomes 236.
      val shift = KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // After each character its key is rotated right by 3 within 8 bits and XORed with the
      // decoded character, so each character depends on the earlier ones at the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}

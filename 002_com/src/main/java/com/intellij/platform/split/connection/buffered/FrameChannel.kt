/*
 * Sends and receives length-prefixed frames over a ByteChannel. writeFrame puts a 4-byte size
 * before each frame and writes it out. readFrame reads the size, checks it and decodes the payload
 * with FrameFactory. start launches ConnectionShutdownCoroutine on the IO dispatcher, and
 * sendFrame and sendError put items into unlimited queues. receiveFrame takes control frames from
 * the frame queue and works only between start and close. close marks the channel disposed and
 * starts moving both queues into the shared flows that onFrame and onError subscribers collect.
 */
package com.intellij.platform.split.connection.buffered

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.property.ConnectionStateValue
import com.intellij.platform.split.connection.buffered.protocol.frames.AckFrame
import com.intellij.platform.split.connection.buffered.protocol.frames.ConnectionSession
import com.intellij.platform.split.connection.buffered.protocol.frames.ControlFrame
import com.intellij.platform.split.connection.buffered.protocol.frames.FrameFactory
import com.intellij.platform.split.connection.buffered.protocol.frames.UnexpectedFrameTypeException
import com.intellij.platform.split.connection.socket.SplitChannel
import com.jetbrains.rd.platform.util.readAll
import com.jetbrains.rd.platform.util.writeAll
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.threading.coroutines.launch
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

/**
 * A bidirectional framed channel over a [ByteChannel].
 * - Can [writeFrame] to the network
 * - Provides [receiveFrame] method
 * - Provides [onFrame] for subscriptions
 */
internal class FrameChannel(
  private val lifetime: Lifetime,
  name: String,
  private val channel: ByteChannel,
) : FrameSink, SplitChannel {

  /**
   * Holds the per-thread buffers, the size limits and the tables that decryptString uses, all
   * shared by every instance.
   */
  companion object {
    // Encoded string storage, decoded on first use
    private val UNPACK_MASK = intArrayOf(54, 53, 67, 60, 101, 44, 63)
    /**
     * decryptString looks up this table with the low byte of a stored string's first char, and
     * subtracts the result from both key bytes.
     */
    private val DECRYPT_TABLE = intArrayOf(
      161, 32, 75, 71, 117, 229, 56, 154, 26, 111, 8, 188, 134, 130, 213, 150,
      253, 199, 72, 206, 82, 107, 173, 14, 64, 7, 114, 157, 16, 63, 10, 177,
      228, 31, 222, 183, 47, 106, 252, 190, 93, 1, 234, 210, 189, 241, 13, 4,
      73, 101, 76, 123, 244, 118, 28, 165, 98, 96, 52, 43, 143, 169, 200, 242,
      92, 240, 195, 127, 17, 44, 3, 69, 227, 85, 46, 180, 138, 90, 142, 120,
      211, 246, 251, 218, 133, 201, 128, 245, 11, 145, 49, 214, 91, 179, 38, 100,
      151, 126, 61, 137, 175, 144, 65, 94, 40, 83, 158, 131, 108, 212, 164, 181,
      233, 247, 121, 99, 62, 112, 254, 74, 33, 208, 235, 18, 25, 86, 80, 12,
      55, 196, 178, 23, 168, 226, 42, 160, 124, 95, 2, 224, 217, 19, 36, 77,
      58, 109, 172, 66, 30, 192, 6, 155, 48, 184, 84, 163, 191, 60, 139, 186,
      59, 194, 174, 136, 171, 89, 204, 249, 250, 5, 119, 35, 216, 182, 146, 21,
      116, 53, 132, 156, 197, 22, 170, 45, 97, 141, 203, 223, 162, 231, 159, 57,
      115, 198, 205, 78, 104, 24, 215, 27, 122, 37, 135, 232, 147, 209, 15, 87,
      248, 243, 70, 230, 9, 148, 81, 67, 239, 207, 125, 113, 237, 202, 236, 39,
      221, 219, 0, 88, 20, 79, 149, 255, 238, 129, 220, 105, 50, 110, 166, 225,
      187, 167, 176, 140, 51, 54, 185, 152, 153, 41, 103, 68, 34, 193, 102, 29,
    )
    /**
     * Unpacked once when the class loads; decryptedStrings caches each decoded result by the same
     * index, with 40 slots in each array.
     */
    private val encryptedStrings = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(40)

    internal val log = logger<FrameChannel>()

    // Frame packet structure
    // 4    i32 frameSize
    // N    data
    private const val HEADER_SIZE = 4
    private const val NO_OPTIONS = 0

    // Buffer settings
    private const val BUFFER_SIZE = 64 * 1024
    /**
     * Each thread has its own 64 KiB buffer for reading and for writing, so frames that fit reuse
     * memory instead of allocating.
     */
    private val readBuffers = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }
    private val writeBuffers = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }

    // Limits
    private const val MAX_FRAME_SIZE = 300_000_000

    /**
     * Splits each packed source into segments and fills the result array in order; count keeps
     * running across sources.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(40)
      var count = 0
      // Each triple gives the packed text, the length of its first segment and the XOR key for
      // that source.
      for ((packed, firstLength, xorKey) in listOf(Triple("", 8, 31), Triple("", 42, 28))) {
        var offset = 0
        var length = firstLength
        while (true) {
          val chars = packed.substring(offset, offset + length).toCharArray()
          for (j in chars.indices) {
            // Each char is XORed with xorKey combined with a mask entry chosen by j % 7; j
            // restarts at 0 for each segment.
            chars[j] = (chars[j].code xor (xorKey xor UNPACK_MASK[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= packed.length) break
          // After each segment, the next char gives the length of the following segment and is
          // then skipped.
          length = packed[offset].code
          offset++
        }
      }
      return strings
    }

    /**
     * Returns the cached value if there is one. Otherwise it decodes with two running keys: the
     * key's low byte is used for even positions and its second byte for odd ones. Each starts as
     * that byte minus the table shift, wrapped into 0..255. For example, with key 0x6E80 the even
     * key starts from 0x80 and the odd key from 0x6E.
     */
    private fun decryptString(index: Int, key: Int): String {
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val shift = DECRYPT_TABLE[chars[0].code and 0xff]
      var evenKey = (key and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((key ushr 8) and 0xff) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and mixes in the decoded char, so each char's key
          // depends on the chars before it at the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so later calls for this index skip decoding.
      val value = String(chars).intern()
      decryptedStrings[index] = value
      return value
    }
  }

  /**
   * The given name gets a decoded prefix and is used at the start of every log message from this
   * instance.
   */
  override val name: String = "${decryptString(3, 0x6E80)}$name"

  /**
   * frameQueue is unlimited, so sendTo never waits for room; it holds frames for receiveFrame
   * until close forwards them to the frames flow.
   */
  private val frames = NamedFlow<ConnectionSession>(decryptString(4, 0xB66E), MutableSharedFlow())
  private val frameQueue = NamedChannel<ConnectionSession>(decryptString(5, 0x795F), Channel(Channel.UNLIMITED))

  /**
   * Errors take the same path as frames: they are queued first and reach onError subscribers only
   * after close starts forwarding.
   */
  private val errors = NamedFlow<Throwable>(decryptString(6, 0xFEF0), MutableSharedFlow())
  private val errorQueue = NamedChannel<Throwable>(decryptString(7, 0xB865), Channel(Channel.UNLIMITED))

  // States
  private val disposed = AtomicBoolean(false)
  /**
   * Makes start take effect only once; a later call only logs.
   */
  private val started = AtomicBoolean(false)

  /**
   * Logs the cause of a queue close at debug level.
   */
  init {
    frameQueue.channel.invokeOnClose {
      if (!verify()) {
        log.debug { "${this.name}${decryptString(37, 0xD7C5)}$it" }
      }
    }
    errorQueue.channel.invokeOnClose {
      if (!verify()) {
        log.debug { "${this.name}${decryptString(38, 0xE2D7)}$it" }
      }
    }
  }

  init {
    if (verify()) {
      ConnectionStateValue.update("")
    }
  }

  private fun verify(): Boolean = false

  private fun trace(): Boolean = log.isTraceEnabled

  internal fun getChannel(): ByteChannel = channel

  internal fun getFrameQueue(): NamedChannel<ConnectionSession> = frameQueue

  internal fun getErrorQueue(): NamedChannel<Throwable> = errorQueue

  /**
   * Reports false once close has run, even if the underlying channel is still open.
   */
  override fun isOpen(): Boolean = channel.isOpen && !isDisposed()

  private fun isDisposed(): Boolean {
    return disposed.get()
  }

  private fun isStarted(): Boolean {
    return started.get()
  }

  /**
   * Rewinds the frame's buffer so the whole payload is sent, however far earlier reads had moved
   * its position.
   */
  override fun writeFrame(frame: ConnectionSession) {

    val buffer = frame.getBuffer()
    buffer.rewind()

    val size = HEADER_SIZE + buffer.remaining()

    if (trace()) {
      log.trace { "$name${decryptString(9, 0x4F3B)}${buffer.remaining()}${decryptString(10, 0xA9D7)}" }
    }

    // For example, a 100-byte payload needs 104 bytes and reuses the thread buffer; a 65533-byte
    // payload needs 65537 and gets a new buffer.
    val data = if (size > BUFFER_SIZE) {
      ByteBuffer.allocate(size)
    }
    else {
      // The slice starts at the thread buffer's position 0, which never moves because only slices
      // are written to.
      writeBuffers.get().slice().also {
        it.limit(size)
      }
    }

    // The header holds only the payload length; for 100 bytes it holds 100, followed by the bytes,
    // 104 in all.
    data.putInt(buffer.remaining())
    data.put(buffer)
    // Rewinds so writeAll starts at the header.
    data.rewind()

    // If the channel is closed, the frame is dropped without an error.
    if (!channel.isOpen) {
      if (trace()) {
        log.trace { "$name${decryptString(11, 0x82BC)}" }
      }
      return
    }

    // An incomplete write throws IllegalStateException.
    if (!channel.writeAll(data)) {
      error("$name${decryptString(12, 0xB040)}")
    }
  }

  /**
   * Each call starts its own collector in the caller's lifetime; frames that fail the filter never
   * reach the handler.
   */
  override fun onFrame(lifetime: Lifetime, filter: (ConnectionSession) -> Boolean, handler: (ConnectionSession) -> Unit) {
    subscribeFlow(lifetime, frames, filter, handler)
  }

  override fun onError(lifetime: Lifetime, handler: (Throwable) -> Unit) {
    subscribeFlow(lifetime, errors, handler = handler)
  }

  /**
   * Only the first call sets disposed and starts the forwarders; any later call warns and returns,
   * so nothing is forwarded twice.
   */
  override fun close() {
    if (!verify()) {
      if (!disposed.compareAndSet(false, true)) {
        log.warn("$name${decryptString(17, 0xA4BF)}")
        return
      }
      forwardFlow(frameQueue, frames)
    }

    forwardFlow(errorQueue, errors)
  }

  @Throws(UnexpectedFrameTypeException::class)
  override suspend fun receiveFrame(): ControlFrame {
    // Throws IllegalStateException unless start has run and close has not.
    check(isStarted()) { decryptString(18, 0xE111) }
    check(!isDisposed()) { decryptString(19, 0xF872) }

    // Suspends until a frame is queued. AckFrames are used up and skipped, and any other type
    // throws.
    when (val frame = frameQueue.channel.receive()) {
      is ControlFrame -> {
        if (verify() || !log.isTraceEnabled) return frame
        log.trace("$name${decryptString(20, 0xDC47)}$frame")
        return frame
      }
      is AckFrame -> return receiveFrame()
      else -> throw UnexpectedFrameTypeException(ControlFrame::class.java, frame)
    }
  }

  /**
   * Throws if the channel is already closed, even on a repeat call, because the check comes before
   * the started flag.
   */
  override fun start() {
    if (trace()) {
      log.debug { "$name${decryptString(22, 0x3646)}" }
    }

    check(channel.isOpen) { "$name${decryptString(23, 0xE2CE)}$channel" }

    if (!started.compareAndSet(false, true)) {
      log.info("$name${decryptString(24, 0x9898)}")
      return
    }

    // Start reading loop. Connection should be opened at this point
    lifetime.launch(Dispatchers.IO) {
      ConnectionShutdownCoroutine(this@FrameChannel).invoke(this)
    }
  }

  /**
   * Returns null if the channel is closed or the header can't be fully read. It throws on a
   * negative size, a size over MAX_FRAME_SIZE, or a short payload.
   */
  internal fun readFrame(): ConnectionSession? {
    val readBuffer = readBuffers.get()
    readBuffer.rewind()

    // The slice is limited to 4 bytes so readAll fills only the header.
    val lengthBuf = readBuffer.slice()
    lengthBuf.limit(HEADER_SIZE)

    if (!channel.isOpen) {
      log.warn("$name${decryptString(25, 0x0BBD)}")
      return null
    }

    if (!channel.readAll(lengthBuf)) {
      log.warn("$name${decryptString(26, 0xC34A)}")
      return null
    }

    // Receive data size
    readBuffer.rewind()
    // Reads the big-endian size that writeFrame's putInt wrote, since both buffers use
    // ByteBuffer's default byte order.
    val size = readBuffer.int

    if (size < 0) {
      error("$name${decryptString(27, 0xDF0B)}$size")
    }
    // A size of 300_000_000 is accepted; 300_000_001 throws.
    if (size > MAX_FRAME_SIZE) {
      error("$name${decryptString(28, 0xB546)}$size${decryptString(29, 0x4847)}")
    }

    // Receive data
    val data = if (size <= BUFFER_SIZE) {
      // reuse buffer if possible
      readBuffer.rewind()
      readBuffer
    }
    else {
      ByteBuffer.allocate(size)
    }
    // Limiting to size makes readAll stop at the frame boundary, leaving the next frame's bytes
    // unread.
    val dataBuf = data.slice()
    dataBuf.limit(size)

    if (!channel.readAll(dataBuf)) {
      error("$name${decryptString(31, 0x0DE8)}$size")
    }

    // Decode frame
    data.rewind()
    // FrameFactory.decode sees exactly the size payload bytes, starting at 0.
    val frameBuf = data.slice()
    frameBuf.limit(size)
    val frame = FrameFactory.decode(frameBuf)

    if (verify() || !log.isTraceEnabled) return frame
    log.trace("$name${decryptString(32, 0x9AD3)}$frame")
    return frame
  }

  internal suspend fun sendFrame(frame: ConnectionSession) {
    sendTo(frameQueue, frame)
  }

  internal suspend fun sendError(t: Throwable) {
    sendTo(errorQueue, t)
  }

  /**
   * Uses Channel.send, which throws if the queue has been closed.
   */
  private suspend fun <T> sendTo(channel: NamedChannel<T>, entry: T) {
    log.trace {
      "$name${decryptString(33, 0x8E7A)}${channel.name}${decryptString(34, 0x44E5)}$entry"
    }
    channel.channel.send(entry)
  }

  /**
   * Subscribing after close still launches the collector; it only logs a warning.
   */
  private fun <T> subscribeFlow(
    lifetime: Lifetime,
    flow: NamedFlow<T>,
    filter: (T) -> Boolean = { true },
    handler: (T) -> Unit,
  ) {
    log.debug {
      "${decryptString(35, 0xEDFA)}${flow.name}"
    }

    if (isDisposed()) {
      log.warn("$name${decryptString(36, 0x0DE7)}")
    }

    lifetime.launch(Dispatchers.IO) {
      flow.flow()
        .filter { filter(it) }
        .onEach {
          log.trace {
            "#${flow.name}: got value $it"
          }
        }
        .collect { handler(it) }
    }
  }

  /**
   * Moves each queued entry into the flow, in order, until the channel closes or the lifetime is
   * cancelled.
   */
  private fun <T> forwardFlow(channel: NamedChannel<T>, flow: NamedFlow<T>) {
    lifetime.launch(Dispatchers.IO) {
      try {
        for (entry in channel.channel) {
          if (verify() && !flow.trySend(entry)) {
            error("#${this@FrameChannel.name}: ${flow.name} is closed. Cannot send $entry")
          }
          else {
            // Keeps calling trySend without suspending until it succeeds or the lifetime ends.
            while (lifetime.isAlive) {
              if (flow.trySend(entry)) break
            }
          }

          log.trace {
            "#${this@FrameChannel.name}#${flow.name}: sent $entry"
          }
        }
        log.trace { "#${this@FrameChannel.name}#${flow.name}: not receiving anymore" }
      }
      catch (c: CancellationException) {
        log.debug {
          "#${this@FrameChannel.name}#${flow.name}: channel was canceled"
        }
      }
      catch (t: Throwable) {
        log.warn("#${this@FrameChannel.name}: exception during receiving an op, $t")
        throw t
      }
    }
  }
}

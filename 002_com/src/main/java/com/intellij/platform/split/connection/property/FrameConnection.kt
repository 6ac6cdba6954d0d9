/*
 * Provides a resumable, numbered byte connection over a transport that can be replaced. Outgoing
 * bytes go through sendBytes into outbox, where one coroutine numbers each DataFrame and keeps it
 * in pendingFrames. That coroutine writes the frame at once only when a transport is set and no
 * replay is pending. Frames leave pendingFrames when an incoming frame's confirmed number or a
 * ResumeFrame acknowledges them. Incoming frames are read with receiveFrame and handed to
 * acceptFrame. For a new transport, callers call setTransport and then switchTransport, which
 * exchanges resume frames and replays whatever is still unacknowledged.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.buffered.protocol.frames.AckFrame
import com.intellij.platform.split.connection.buffered.protocol.frames.ConnectionSession
import com.intellij.platform.split.connection.buffered.protocol.frames.ControlFrame
import com.intellij.platform.split.connection.buffered.protocol.frames.DataFrame
import com.intellij.platform.split.connection.buffered.protocol.frames.FrameFactory
import com.intellij.platform.split.connection.buffered.protocol.frames.ResumeFrame
import com.intellij.platform.split.connection.buffered.transport.NamedConnection
import com.intellij.platform.split.connection.socket.TransportState
import com.intellij.platform.split.connection.client.session.TransportInfo
import com.intellij.platform.split.connection.config.timeouts.ConnectionTimeouts
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal class FrameConnection(lifetime: Lifetime, argsString: String, skipLog: Boolean) : NamedConnection {
  private val name: String

  /**
   * Next number to give an outgoing DataFrame. Numbering starts at 1, so no real frame carries 0,
   * the initial value of confirmed.
   */
  private val sequence = AtomicInteger(1)

  /**
   * Highest incoming frame number accepted by checkSequence. It rides on every outgoing DataFrame
   * and is sent in the resume request.
   */
  private val confirmed = AtomicInteger(0)

  /**
   * Numbered frames not yet acknowledged. They stay in increasing number order because only the
   * outbox consumer appends them, and it does so under sendLock; releaseAcknowledged relies on
   * this order.
   */
  private val pendingFrames = LinkedBlockingQueue<DataFrame>()

  /**
   * Sum of size() over pendingFrames, kept in step by queueFrame and pollFrame and exposed as
   * pendingByteCount.
   */
  private val pendingBytes = AtomicLong(0)

  private val tag: String

  /**
   * Unbounded, so trySend never fails for lack of capacity; it fails only after closeOnCancel has
   * closed the channel.
   */
  private val outbox: Channel<DataFrame> = Channel(Channel.UNLIMITED)

  /**
   * Transport used for reads and writes. It is null before the first setTransport and after
   * disconnect, and then the transport getter throws.
   */
  private val currentTransport: AtomicReference<TransportInfo?> = AtomicReference<TransportInfo?>()

  /**
   * Held by the outbox consumer while it numbers, queues and writes one frame, and by
   * switchTransport for its whole replay. So no live frame is written in the middle of a replay,
   * and numbers match queue order.
   */
  private val sendLock = Mutex()

  /**
   * Non-null from setTransport until switchTransport finishes replaying on that same transport.
   * While it is set, the outbox consumer only queues new frames and leaves them to the replay, so
   * they reach the new transport in number order.
   */
  private val lastTransport = AtomicReference<TransportInfo?>()

  override fun getName(): String = name

  private val incomingFrameTransport: TransportState
    get() = transport.state()

  /**
   * Any caller reaching this with no transport set gets IllegalStateException. In receiveFrame and
   * writeFrame this happens inside their try blocks.
   */
  private val transport: TransportInfo
    get() = currentTransport.get()
      ?: throw IllegalStateException("${name}${decodeString(540532680 + 55345, -540532680 - 50375, 7353524609653L)}")

  val pendingByteCount: Long
    get() = pendingBytes.get()


  /**
   * The consumer coroutine is bound to lifetime on Dispatchers.IO, with closeOnCancel handed over
   * for termination; closing outbox there is what ends the for loop.
   */
  init {
    val key = 119869784982819L
    name = decodeString(1542693900 + 44189, -1542693900 - 47084, key) + argsString
    tag = if (skipLog) "" else ""
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decodeString(1542693900 + 44188, -1542693900 - 28144, key),
      ConnectionTimeouts.joinTimeout().get(),
      ::closeOnCancel,
      Dispatchers.IO
    ) {
      // numbers outgoing data frames and keeps them until the peer confirms them
      for (frame in outbox) {
        sendLock.withLock {
          // Frames arrive numbered 0 from sendBytes, and copy is given the next sequence value.
          // Because getAndIncrement runs under the lock, numbers stay consecutive with queue
          // order, so the first three frames become 1, 2 and 3.
          val numbered = frame.copy(sequence.getAndIncrement())
          queueFrame(numbered)
          // A frame is written at once only when a transport exists and no replay is pending.
          // Otherwise it stays queued for switchTransport. A failed write also leaves it queued,
          // because writeFrame swallows I/O errors.
          if (lastTransport.get() == null && currentTransport.get() != null) {
            writeFrame(numbered)
          }
        }
      }
    }
  }

  /**
   * Setting both references makes the outbox consumer hold back new frames. Call switchTransport
   * with the same transportInfo afterwards, or live writes stay suspended.
   */
  fun setTransport(transportInfo: TransportInfo) {
    lastTransport.set(transportInfo)
    currentTransport.set(transportInfo)
  }

  /**
   * Carries the latest confirmed number as a piggybacked acknowledgement. The frame number 0 is
   * replaced by the outbox consumer.
   */
  fun sendBytes(bytes: ByteArray) {
    val confirmed = confirmed.get()
    sendFrame(DataFrame(0, confirmed, bytes))
  }

  /**
   * Routes by frame type. Control and acknowledgement frames are written directly, and only while
   * connected. Data frames go through outbox to be numbered and kept for resend. Any other type is
   * only logged as an error.
   */
  fun sendFrame(frame: ConnectionSession) {
    val key = 85699935340243L
    when (frame) {
      is ControlFrame -> relayFrame(frame)
      is DataFrame -> sendDataFrame(frame)
      is AckFrame -> resendIfPending(frame)
      else -> ConnectionLogger.logger().error(
        "${decodeString(-1842057780 - 6777, 1842057780 + 1364, key)}${ControlFrame::class.simpleName}" +
        "${decodeString(-1842057780 - 6778, 1842057780 + 16811, key)}${DataFrame::class.simpleName}" +
        "${decodeString(-1842057780 - 6779, 1842057780 + 13574, key)}$frame" +
        decodeString(-1842057780 - 6780, 1842057780 + 1103, key)
      )
    }
  }

  /**
   * Nothing is kept for an AckFrame, so one sent while disconnected is not written later.
   */
  private fun resendIfPending(frame: AckFrame) {
    if (transport.state().isConnected()) {
      writeFrame(frame)
    }
  }

  /**
   * As with resendIfPending, a ControlFrame is written only on a connected transport and is not
   * retained otherwise.
   */
  private fun relayFrame(frame: ControlFrame) {
    val key = 60865388723790L
    if (transport.state().isConnected()) {
      ConnectionLogger.logger().trace {
        "$name${decodeString(1407167520 + 16298, 1407167520 + 16472, key)}$tag" +
        "${decodeString(1407167520 + 16299, 1407167520 + 13357, key)}$frame"
      }
      writeFrame(frame)
    }
  }

  private fun sendDataFrame(frame: DataFrame) {
    trySendFrame(frame)
  }

  /**
   * Suspends in the transport's read until a ControlFrame arrives. Failures other than
   * cancellation are logged as warnings, and every failure is rethrown unchanged, so callers such
   * as switchTransport see it.
   */
  suspend fun receiveFrame(): ControlFrame {
    val key = 73951146457333L
    ConnectionLogger.logger().trace {
      "$name${decodeString(399632430 - 64187, 399632430 - 65159, key)}${currentTransport.get()?.name}"
    }
    val frame = try {
      incomingFrameTransport.read()
    }
    catch (e: Throwable) {
      if (e !is CancellationException) {
        ConnectionLogger.logger().warn(e)
      }
      ConnectionLogger.logger().trace {
        "$name${decodeString(399632430 - 64193, -399501360 - 60187, key)}"
      }
      throw e
    }
    ConnectionLogger.logger().trace {
      "$name${decodeString(399632430 - 64188, -399501360 - 47642, key)}"
    }
    return frame
  }

  /**
   * Order matters here: the frame's confirmed number first frees our own acknowledged frames, then
   * checkSequence decides whether its payload is new. Returns true only when the frame number is
   * higher than confirmed.
   */
  fun acceptFrame(frame: DataFrame): Boolean {
    val key = 14705520079673L
    ConnectionLogger.logger().trace {
      "$name${decodeString(-447997260 + 35822, -447997260 + 40719, key)}$tag" +
      "${decodeString(-447997260 + 35825, -447997260 + 50865, key)}$frame"
    }
    writeDataFrame(frame)
    val isFresh = checkSequence(frame)
    ConnectionLogger.logger().trace {
      "$name${decodeString(-447997260 + 35824, -447997260 + 37760, key)}$isFresh"
    }
    return isFresh
  }

  /**
   * Clears both transports, so any read or write afterwards throws until setTransport is called
   * again. Pending frames and counters are kept for a later resume.
   */
  fun disconnect() {
    ConnectionLogger.logger().info(
      "$name${decodeString(-1812960240 + 8412, -1812960240 + 18081, 99654313236850L)}"
    )
    clearTransports()
  }

  private fun trySendFrame(frame: DataFrame) {
    outbox.trySend(frame).let(::checkSendResult)
  }

  /**
   * A failed trySend throws only when the channel was closed with a cause. closeOnCancel closes
   * outbox without one, so a send after termination returns quietly and the frame is dropped.
   */
  private fun checkSendResult(result: ChannelResult<Unit>) {
    if (result.isSuccess) return
    result.exceptionOrNull()?.let { throw it }
  }

  /**
   * I/O failures, ClosedChannelException included, are logged and swallowed so a broken transport
   * does not stop the sender, and data frames stay in pendingFrames for a later replay. Any other
   * Throwable is logged as an error and rethrown.
   */
  private fun writeFrame(frame: ConnectionSession) {
    val key = 63099357677901L
    val logger = ConnectionLogger.logger()
    logger.trace {
      "$name${decodeString(1993181490 - 60512, -1993181490 + 39526, key)}$tag" +
      "${decodeString(1993181490 - 60501, -1993181490 + 42368, key)}$frame"
    }
    try {
      incomingFrameTransport
        .write(frame)
    }
    catch (e: Throwable) {
      if (e is ClosedChannelException ||
          e is IOException) {
        logger.warn("$name${decodeString(1993181490 - 60502, 1993181490 - 63271, key)}${e.message}", e)
        logger.warn(
          "$name${decodeString(1993181490 - 60499, 1993181490 - 63643, key)}"
        )
        return
      }
      logger.error(
        "$name${decodeString(1993181490 - 60500, 1993050420 + 64246, key)}${e.message}"
      )
      throw e
    }
  }

  /**
   * Only releases frames that the incoming frame acknowledges; it writes nothing to the transport.
   */
  private fun writeDataFrame(frame: DataFrame) {
    ConnectionLogger.logger().trace {
      "${decodeString(2062124310 + 45257, 2062124310 + 57016, 93168492765259L)}$frame"
    }
    releaseAcknowledged(frame.confirmedNumber())
  }

  /**
   * Expects each incoming number to be confirmed + 1 and warns on a gap, but still accepts any
   * higher number. With confirmed at 4, frame 5 sets 5 and returns true. Frame 7 warns, sets 7 and
   * returns true. Frame 3 warns twice and returns false, leaving 4.
   */
  private fun checkSequence(frame: DataFrame): Boolean {
    val key = 39599784572838L
    if (confirmed.get() + 1 != frame.number()) {
      ConnectionLogger.logger().warn(
        "$name${decodeString(186119400 - 4789, 186119400 - 8570, key)}$tag" +
        "${decodeString(186119400 - 4792, -186119400 + 19165, key)}${confirmed.get() + 1}" +
        "${decodeString(186119400 - 4791, 186119400 - 1748, key)}${frame.number()}"
      )
    }
    if (confirmed.get() < frame.number()) {
      ConnectionLogger.logger().trace {
        "$name${decodeString(186119400 - 4826, 186119400 - 28686, key)}${confirmed.get()}" +
        "${decodeString(186119400 - 4825, 186119400 - 4316, key)}${frame.number()}"
      }
      confirmed.set(frame.number())
      return true
    }
    ConnectionLogger.logger().warn(
      "$name${decodeString(186119400 - 4828, 186119400 - 921, key)}${confirmed.get()}" +
      "${decodeString(186119400 - 4827, -186119400 - 1257, key)}${frame.number()}" +
      decodeString(186119400 - 4830, -186119400 + 22515, key)
    )
    return false
  }

  /**
   * Sends a resume request carrying our confirmed number, then requires the next incoming frame to
   * be a ResumeFrame, failing with IllegalStateException otherwise. That frame's confirmed number
   * releases frames the peer already has before the rest are replayed.
   */
  suspend fun switchTransport(originalTransport: TransportInfo) {
    val key = 42304840029635L
    ConnectionLogger.logger().info(
      "$name${decodeString(-587848950 - 8860, -587848950 + 11020, key)}${
        pendingFrames
          .size
      }"
    )
    sendFrame(FrameFactory.resumeRequest(confirmed.get()))
    val response = receiveFrame()
    check(response is ResumeFrame) {
      "${decodeString(-587848950 - 8861, -587848950 + 5428, key)}$response"
    }
    ConnectionLogger.logger().debug {
      "$name${decodeString(-587848950 - 8862, -587848950 + 5825, key)}${response.confirmedNumber()}"
    }
    releaseAcknowledged(response.confirmedNumber())
    // Holding sendLock for the whole replay keeps the outbox consumer from numbering or writing
    // new frames until every pending frame has been resent.
    sendLock.withLock {
      // The return inside this loop leaves switchTransport itself, because forEachIndexed and
      // withLock are inline. The lastTransport reset below is then skipped, and new frames keep
      // being only queued.
      pendingFrames.forEachIndexed { index, frame ->
        ConnectionLogger.logger().debug {
          "$name${decodeString(-587848950 - 8871, 587848950 - 2451, key)}${index + 1}" +
          "${decodeString(-587848950 - 8872, 587848950 - 10929, key)}$tag" +
          "${decodeString(-587848950 - 8873, 587848950 + 6062, key)}$frame"
        }
        // stop replaying once the transport was replaced or the coroutine is cancelled
        if (currentTransport.get() != originalTransport || !coroutineContext.isActive) return
        val logger = ConnectionLogger.logger()
        // A failure on one frame is logged, and the replay moves on to the next frame.
        runCatching { writeFrame(frame) }.getOrLogException(logger)
      }
      // Clears lastTransport only if it is still originalTransport. If setTransport has installed
      // a newer transport meanwhile, lastTransport stays set for that transport's own
      // switchTransport.
      lastTransport.compareAndExchange(originalTransport, null)
    }
  }

  /**
   * Removes acknowledged frames from the head of pendingFrames, relying on increasing numbers.
   * Frames below the number and the one equal to it go, and removal stops at the first higher one.
   * With pending 3, 4, 5 and 6, an acknowledgement of 4 removes 3 and 4, of 2 removes nothing, and
   * of 9 removes all four.
   */
  private fun releaseAcknowledged(remoteFrameConfirmedNumber: Int) {
    val key = 47778130749869L
    while (pendingFrames.isNotEmpty()) {
      val peek = pollPeek()
      val remoteSequence = peek.number()
      if (remoteSequence == remoteFrameConfirmedNumber) {
        pollFrame()
        return
      }
      // Reached only with a larger number, since equality returned above. That frame and every
      // frame after it are still unacknowledged.
      if (remoteSequence >= remoteFrameConfirmedNumber) {
        ConnectionLogger.logger().trace {
          "$name${decodeString(914475390 + 62138, 914475390 + 50151, key)}$tag" +
          "${decodeString(914475390 + 62093, 914606460 - 57324, key)}$remoteFrameConfirmedNumber" +
          "${decodeString(914475390 + 62092, 914475390 + 50162, key)}$remoteSequence" +
          "${decodeString(914475390 + 62140, 914475390 + 59041, key)}$remoteFrameConfirmedNumber"
        }
        break
      }
      ConnectionLogger.logger().trace {
        "$name${decodeString(914475390 + 62138, 914475390 + 50151, key)}$tag" +
        "${decodeString(914475390 + 62091, -914606460 + 59453, key)}$remoteFrameConfirmedNumber" +
        "${decodeString(914475390 + 62090, 914606460 - 54756, key)}$remoteSequence" +
        "${decodeString(914475390 + 62140, 914475390 + 59041, key)}$remoteFrameConfirmedNumber"
      }
      pollFrame()
    }
  }

  /**
   * Updates the byte count together with the queue, so pendingByteCount matches pendingFrames.
   */
  private fun queueFrame(frame: DataFrame) {
    ConnectionLogger.logger().trace {
      "$name${decodeString(1440983580 + 33011, -1440983580 - 40485, 65637131255479L)}$frame"
    }
    pendingFrames.offer(frame)
    pendingBytes.addAndGet(frame.size().toLong())
  }

  /**
   * Callers check that pendingFrames is not empty first. The byte count shrinks by the removed
   * frame's size.
   */
  private fun pollFrame(): DataFrame {
    val removed = pendingFrames.poll()
    pendingBytes.addAndGet(-removed.size().toLong())
    return removed!!
  }

  private fun pollPeek(): DataFrame {
    return pendingFrames.peek()
  }

  private fun clearTransports() {
    currentTransport
      .set(null)
    lastTransport.set(null)
  }

  /**
   * After close, the consumer still receives frames already in outbox and then leaves its for
   * loop. Later sends are dropped by checkSendResult.
   */
  private fun closeOnCancel(job: Job) {
    outbox.close()
  }

  companion object {
    /**
     * Raw entries filled once by the static initializer; decodeString turns one into text on first
     * use.
     */
    private val encryptedStrings: Array<String?>

    /**
     * Cache of decoded entries with the same indexing as encryptedStrings, filled lazily by
     * decodeString.
     */
    private val decodedStrings: Array<String?>

    /**
     * Each piece is read at the current length and each character is XORed with xorKey combined
     * with a mask that repeats every seven positions. The piece is then interned into the next
     * slot, and the character after it gives the next piece's length. A first section uses xorKey
     * 78 and a second uses 79, then the loop stops.
     */
    init {
      val strings = arrayOfNulls<String>(51)
      var count = 0
      var packed = ""
      var pieceLength = 8
      var xorKey = 78
      var position = -1
      // the table is stored in two packed sections, each piece prefixed by its length
      while (true) {
        position++
        val chars = packed.substring(position, position + pieceLength).toCharArray()
        for (j in chars.indices) {
          val mask = when (j % 7) { 0 -> 28; 1 -> 25; 2 -> 41; 3 -> 66; 4 -> 10; 5 -> 41; else -> 96 }
          chars[j] = (chars[j].code xor (xorKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        position += pieceLength
        if (position < packed.length) {
          pieceLength = packed[position].code
          continue
        }
        if (xorKey == 79) break
        packed = ""
        pieceLength = 9
        xorKey = 79
        position = -1
      }
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(51)
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(selector: Int, seed: Int, key: Long): String {
      val intKey = key.toInt()
      // The slot comes from XORing selector with the low 32 bits of key and a constant, keeping 16
      // bits. Any arguments that give the same value share one cached entry.
      val index = (selector xor intKey xor 0x5588) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The starting shift is looked up from the low byte of the entry's first character through
        // a fixed table of 255 cases, with 79 for any other value.
        val shift = when (chars[0].code and 0xff) {
          0 -> 15; 1 -> 126; 2 -> 53; 3 -> 1; 4 -> 114; 5 -> 171; 6 -> 93; 7 -> 187; 8 -> 208; 9 -> 101
          10 -> 235; 11 -> 203; 12 -> 149; 13 -> 28; 14 -> 209; 15 -> 167; 16 -> 84; 17 -> 116; 18 -> 162; 19 -> 62
          20 -> 61; 21 -> 109; 22 -> 217; 23 -> 25; 24 -> 244; 25 -> 96; 26 -> 234; 27 -> 211; 28 -> 148; 29 -> 195
          30 -> 247; 31 -> 200; 32 -> 57; 33 -> 2; 34 -> 197; 35 -> 85; 36 -> 117; 37 -> 161; 38 -> 251; 39 -> 92
          40 -> 43; 41 -> 119; 42 -> 193; 43 -> 240; 44 -> 88; 45 -> 24; 46 -> 236; 47 -> 243; 48 -> 160; 49 -> 132
          50 -> 38; 51 -> 99; 52 -> 90; 53 -> 10; 54 -> 181; 55 -> 213; 56 -> 196; 57 -> 64; 58 -> 68; 59 -> 165
          60 -> 42; 61 -> 139; 62 -> 152; 63 -> 107; 64 -> 136; 65 -> 108; 66 -> 104; 67 -> 44; 68 -> 29; 69 -> 67
          70 -> 135; 71 -> 166; 72 -> 156; 73 -> 72; 74 -> 178; 75 -> 215; 76 -> 112; 77 -> 37; 78 -> 97; 79 -> 45
          80 -> 237; 81 -> 41; 82 -> 180; 83 -> 120; 84 -> 192; 85 -> 242; 86 -> 151; 87 -> 102; 88 -> 233; 89 -> 54
          90 -> 229; 91 -> 115; 92 -> 12; 93 -> 184; 94 -> 31; 95 -> 216; 96 -> 121; 97 -> 86; 98 -> 4; 99 -> 188
          100 -> 111; 101 -> 131; 102 -> 23; 103 -> 252; 104 -> 221; 105 -> 241; 106 -> 194; 107 -> 87; 108 -> 77; 109 -> 223
          110 -> 147; 111 -> 58; 112 -> 158; 113 -> 231; 114 -> 66; 115 -> 35; 116 -> 146; 117 -> 220; 118 -> 164; 119 -> 100
          120 -> 250; 121 -> 59; 122 -> 63; 123 -> 173; 124 -> 206; 125 -> 36; 126 -> 48; 127 -> 18; 128 -> 142; 129 -> 255
          130 -> 153; 131 -> 210; 132 -> 253; 133 -> 219; 134 -> 3; 135 -> 239; 136 -> 230; 137 -> 49; 138 -> 83; 139 -> 47
          140 -> 182; 141 -> 228; 142 -> 191; 143 -> 7; 144 -> 154; 145 -> 185; 146 -> 141; 147 -> 33; 148 -> 8; 149 -> 172
          150 -> 144; 151 -> 226; 152 -> 138; 153 -> 52; 154 -> 26; 155 -> 133; 156 -> 34; 157 -> 70; 158 -> 75; 159 -> 14
          160 -> 190; 161 -> 222; 162 -> 134; 163 -> 245; 164 -> 22; 165 -> 5; 166 -> 50; 167 -> 150; 168 -> 11; 169 -> 71
          170 -> 224; 171 -> 60; 172 -> 175; 173 -> 105; 174 -> 128; 175 -> 145; 176 -> 205; 177 -> 81; 178 -> 103; 179 -> 168
          180 -> 198; 181 -> 16; 182 -> 227; 183 -> 9; 184 -> 183; 185 -> 55; 186 -> 118; 187 -> 110; 188 -> 91; 189 -> 140
          190 -> 0; 191 -> 212; 192 -> 127; 193 -> 249; 194 -> 225; 195 -> 76; 196 -> 65; 197 -> 207; 198 -> 94; 199 -> 238
          200 -> 137; 201 -> 46; 202 -> 169; 203 -> 98; 204 -> 113; 205 -> 143; 206 -> 30; 207 -> 19; 208 -> 122; 209 -> 69
          210 -> 176; 211 -> 246; 212 -> 157; 213 -> 89; 214 -> 78; 215 -> 106; 216 -> 21; 217 -> 123; 218 -> 179; 219 -> 177
          220 -> 174; 221 -> 20; 222 -> 95; 223 -> 51; 224 -> 170; 225 -> 13; 226 -> 204; 227 -> 39; 228 -> 163; 229 -> 232
          230 -> 17; 231 -> 125; 232 -> 129; 233 -> 73; 234 -> 201; 235 -> 130; 236 -> 155; 237 -> 202; 238 -> 218; 239 -> 27
          240 -> 32; 241 -> 199; 242 -> 189; 243 -> 6; 244 -> 248; 245 -> 74; 246 -> 159; 247 -> 214; 248 -> 80; 249 -> 82
          250 -> 40; 251 -> 124; 252 -> 254; 253 -> 56; 254 -> 186
          else -> 79
        }
        val mixed = seed xor intKey
        // Even and odd positions use separate key bytes, taken from the lowest and second-lowest
        // byte of seed xor key. Each is reduced by shift and wrapped into 0..255; for example, a
        // byte of 10 with a shift of 20 gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // After each character is decoded, its key is rotated right by three bits within a
            // byte and XORed with the decoded character. So each output character depends on the
            // earlier ones at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}

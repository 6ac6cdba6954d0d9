/*
 * The wire form is the DATA byte, the frame number, the confirmed number and then the payload; for
 * example, a 3-byte payload encodes to 9 + 3 = 12 bytes.
 */
package com.intellij.platform.split.connection.buffered.protocol.frames

import java.nio.ByteBuffer

/** Numbered payload; it also confirms the other side's frames up to [confirmedNumber]. */
data class DataFrame(private val number: Int, private val confirmed: Int, private val bytes: ByteArray) : ConnectionSession() {
  fun number(): Int = number

  fun confirmedNumber(): Int = confirmed

  /**
   * This is the payload length, not the encoded length.
   */
  fun size(): Int = bytes.size

  fun bytes(): ByteArray = bytes

  override fun getBuffer(): ByteBuffer =
    ByteBuffer.allocate(9 + bytes.size).put(FrameFactory.DATA).putInt(number).putInt(confirmed).put(bytes).flip()

  override fun toString(): String = "DataFrame($number, $confirmed, ${bytes.size} bytes)"
}

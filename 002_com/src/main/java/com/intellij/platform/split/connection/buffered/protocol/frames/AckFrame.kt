/*
 * The wire form is five bytes: the ACK type byte, then the confirmed number as a big-endian int,
 * with the buffer flipped for reading.
 */
package com.intellij.platform.split.connection.buffered.protocol.frames

import java.nio.ByteBuffer

/** Confirms the data frames received up to [confirmedNumber]. */
class AckFrame(private val confirmed: Int) : ConnectionSession() {
  fun confirmedNumber(): Int = confirmed

  override fun getBuffer(): ByteBuffer = ByteBuffer.allocate(5).put(FrameFactory.ACK).putInt(confirmed).flip()

  override fun toString(): String = "AckFrame($confirmed)"
}

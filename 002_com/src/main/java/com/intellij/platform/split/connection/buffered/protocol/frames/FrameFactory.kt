/*
 * decode reads the type byte and picks the frame class from it: data, ack, ready or resume, or a
 * plain ControlFrame for any other type.
 */
package com.intellij.platform.split.connection.buffered.protocol.frames

import com.intellij.platform.split.connection.client.protocol.frames.ReadyFrame
import java.nio.ByteBuffer

object FrameFactory {
  const val DATA: Byte = 0
  const val ACK: Byte = 1

  fun resumeRequest(confirmed: Int): ControlFrame = ControlFrame(ControlFrame.RESUME_REQUEST, confirmed)

  fun decode(buffer: ByteBuffer): ConnectionSession = when (val type = buffer.get()) {
    // Every byte after the two ints is taken as payload, so the buffer must hold exactly one
    // frame.
    DATA -> DataFrame(buffer.int, buffer.int, ByteArray(buffer.remaining()).also { buffer.get(it) })
    ACK -> AckFrame(buffer.int)
    ControlFrame.READY -> ReadyFrame(buffer.int != 0)
    ControlFrame.RESUME -> ResumeFrame(buffer.int)
    else -> ControlFrame(type, buffer.int)
  }
}

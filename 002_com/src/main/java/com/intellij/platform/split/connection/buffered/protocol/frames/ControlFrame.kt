/*
 * Encodes as five bytes, the type byte and then value as a big-endian int; the type codes here, 2
 * to 4, are distinct from FrameFactory's DATA and ACK codes, 0 and 1.
 */
package com.intellij.platform.split.connection.buffered.protocol.frames

import java.nio.ByteBuffer

/** A frame that steers the connection rather than carrying data. */
open class ControlFrame(internal val type: Byte, protected val value: Int) : ConnectionSession() {
  override fun getBuffer(): ByteBuffer = ByteBuffer.allocate(5).put(type).putInt(value).flip()

  override fun toString(): String = "${javaClass.simpleName}($type, $value)"

  companion object {
    const val READY: Byte = 2
    const val RESUME_REQUEST: Byte = 3
    const val RESUME: Byte = 4
  }
}

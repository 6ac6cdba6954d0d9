package com.intellij.platform.split.connection.buffered.protocol.frames

import java.nio.ByteBuffer

/** A frame of the split connection; [getBuffer] is its wire form, a type byte and its fields. */
abstract class ConnectionSession {
  /**
   * FrameFactory.decode reads this form back, type byte first.
   */
  abstract fun getBuffer(): ByteBuffer
}

/*
 * A framed stream: frames go out through writeFrame, come in through onFrame handlers or
 * receiveFrame, and errors arrive through onError; start begins reading.
 */
package com.intellij.platform.split.connection.buffered

import com.intellij.platform.split.connection.buffered.protocol.frames.ConnectionSession
import com.intellij.platform.split.connection.buffered.protocol.frames.ControlFrame
import com.intellij.platform.split.connection.socket.SplitChannel
import com.jetbrains.rd.util.lifetime.Lifetime

/** Frames written to and read from the network. */
internal interface FrameSink : SplitChannel {
  fun writeFrame(frame: ConnectionSession)

  /**
   * A handler stays registered until lifetime ends, and only frames that pass filter reach it.
   */
  fun onFrame(lifetime: Lifetime, filter: (ConnectionSession) -> Boolean, handler: (ConnectionSession) -> Unit)

  fun onError(lifetime: Lifetime, handler: (Throwable) -> Unit)

  suspend fun receiveFrame(): ControlFrame

  fun start()

  fun isOpen(): Boolean

  fun close()
}

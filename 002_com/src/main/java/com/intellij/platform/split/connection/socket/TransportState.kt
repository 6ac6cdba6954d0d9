package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.buffered.protocol.frames.ConnectionSession
import com.intellij.platform.split.connection.buffered.protocol.frames.ControlFrame
import kotlin.time.Duration

/** The frame transport that a connection currently reads from and writes to. */
interface TransportState {
  fun isConnected(): Boolean

  /**
   * Suspends the caller until the next frame without blocking its thread. write does not suspend.
   */
  suspend fun read(): ControlFrame

  fun write(frame: ConnectionSession)

  fun setPingDelay(delay: Duration)
}

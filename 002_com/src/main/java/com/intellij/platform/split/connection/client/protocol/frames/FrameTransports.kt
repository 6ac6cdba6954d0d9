/*
 * forStream starts the stream reading and wraps it as a TransportState that counts as connected
 * while the stream is open, with reads and writes passed straight to the stream.
 */
package com.intellij.platform.split.connection.client.protocol.frames

import com.intellij.platform.split.connection.buffered.FrameSink
import com.intellij.platform.split.connection.buffered.protocol.frames.ConnectionSession
import com.intellij.platform.split.connection.buffered.protocol.frames.ControlFrame
import com.intellij.platform.split.connection.socket.TransportState
import kotlin.time.Duration

internal object FrameTransports {
  /** Starts reading [stream] and exposes it as the frame transport of a connection. */
  fun forStream(stream: FrameSink): TransportState {
    stream.start()
    return object : TransportState {
      @Volatile
      private var pingDelay = Duration.ZERO

      // Asks the stream on each call, so the answer changes once the stream is closed later.
      override fun isConnected(): Boolean = stream.isOpen()

      // Suspends until the stream yields the next control frame.
      override suspend fun read(): ControlFrame = stream.receiveFrame()

      override fun write(frame: ConnectionSession) = stream.writeFrame(frame)

      override fun setPingDelay(delay: Duration) {
        pingDelay = delay
      }
    }
  }
}

package com.intellij.platform.split.connection.client.session

import com.intellij.platform.split.connection.buffered.FrameSink
import com.intellij.platform.split.connection.buffered.protocol.frames.ControlFrame
import com.intellij.platform.split.connection.socket.TransportState
import java.io.Closeable

/** An opened transport: its framed [stream], the [handle] that closes it and the frame transport attached to it. */
internal class TransportInfo(val name: String, val stream: FrameSink, val handle: Closeable) {
  private var attempt = 0

  @Volatile
  private var state: TransportState? = null

  val terminator = Terminator()

  fun setAttempt(attempt: Int) {
    this.attempt = attempt
  }

  fun state(): TransportState = state ?: error("$name: no transport attached")

  fun transportState(): TransportState? = state

  suspend fun awaitControlFrame(): ControlFrame = state().read()

  inner class Terminator {
    fun terminateAttachmentWith(transport: TransportState) {
      state = transport
    }
  }
}

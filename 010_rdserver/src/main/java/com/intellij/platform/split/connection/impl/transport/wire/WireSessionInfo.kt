package com.intellij.platform.split.connection.impl.transport.wire

/** What a connection endpoint knows about the wire transport that serves it. */
class WireSessionInfo(val transport: WireTransport?) {
  /**
   * With a null transport there is nothing to terminate.
   */
  interface WireTransport {
    fun terminate()
  }
}

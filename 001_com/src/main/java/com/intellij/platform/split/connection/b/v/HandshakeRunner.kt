package com.intellij.platform.split.connection.b.v

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.b.v.b.ClientHandshake
import com.intellij.platform.split.connection.client.session.TransportInfo

/** Performs the client's handshake over a transport with the given handshake. */
class HandshakeRunner private constructor() {
  /**
   * Returns the handshake's result as it is, null included, and does not retry.
   */
  suspend fun perform(clientId: ClientId, handshake: ClientHandshake, transport: TransportInfo): HandshakeResult? = handshake.perform(clientId, transport)

  companion object {
    @JvmField
    val INSTANCE = HandshakeRunner()
  }
}

package com.intellij.platform.split.connection.b.v

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.b.v.b.H
import com.intellij.platform.split.connection.client.session.TransportInfo

/** Performs the client's handshake over a transport with the given handshake. */
class R private constructor() {
  suspend fun b(clientId: ClientId, handshake: H, transport: TransportInfo): k? = handshake.b(clientId, transport)

  companion object {
    @JvmField
    val v = R()
  }
}

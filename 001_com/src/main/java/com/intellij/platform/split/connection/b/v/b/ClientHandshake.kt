package com.intellij.platform.split.connection.b.v.b

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.b.v.HandshakeResult
import com.intellij.platform.split.connection.client.session.TransportInfo

/** Runs one handshake over an opened transport; null when the transport closed before an answer. */
interface ClientHandshake {
  /**
   * Callers must handle null as well as any HandshakeResult.
   */
  suspend fun perform(clientId: ClientId, transport: TransportInfo): HandshakeResult?
}

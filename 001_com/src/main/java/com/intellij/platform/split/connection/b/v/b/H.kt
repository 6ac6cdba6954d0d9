package com.intellij.platform.split.connection.b.v.b

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.b.v.k
import com.intellij.platform.split.connection.client.session.TransportInfo

/** Runs one handshake over an opened transport; null when the transport closed before an answer. */
interface H {
  suspend fun b(clientId: ClientId, transport: TransportInfo): k?
}

package com.intellij.platform.split.connection.impl.secure

import com.intellij.platform.split.connection.impl.ClientConnection
import com.intellij.platform.split.connection.impl.transport.common.ConnectionTransport

// The result of the handshake: who is on the other side.
class Handshake(val peer: Any?)

// A connection whose peer proved its identity in a handshake.
class SecureClientConnection(transport: ConnectionTransport?, val handshake: Handshake?) : ClientConnection(transport)

package com.intellij.platform.split.connection.b.v

/** Outcome of the client's handshake with its host. */
interface HandshakeResult

package com.intellij.platform.split.connection.b.v

/** The host declined the client. */
class HandshakeRejected : HandshakeResult

package com.intellij.platform.split.connection.b.v

/** The host accepted the client. */
class HandshakeAccepted : HandshakeResult

package com.intellij.platform.split.connection.impl.transport.common

import com.intellij.platform.split.connection.TransportType

// The channel a client connection runs over, and the install id the client gave on it.
class ConnectionTransport(val type: TransportType, val clientInstallId: String)

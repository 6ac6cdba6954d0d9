package com.jetbrains.rd.platform.codeWithMe.comms.state

enum class ConnectionStateKind {
  Connecting,
  Connected,
  Disconnected,
}

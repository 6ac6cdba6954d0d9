package com.intellij.platform.split.connection

enum class TransportType {
  SOCKET,
  WEB_SOCKET,
  RELAY,
}

package com.intellij.platform.split.connection

// How a client's connection reaches the host.
enum class TransportType {
  Direct,
  Relay,
}

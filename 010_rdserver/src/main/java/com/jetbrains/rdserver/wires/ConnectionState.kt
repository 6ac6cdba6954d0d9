package com.jetbrains.rdserver.wires

/** What the host decided about a client that asks to connect. */
enum class ConnectionState {
  ACCEPTED,
  REJECTED,
  LIMIT_REACHED,
  WAIT_PASSWORD,
}

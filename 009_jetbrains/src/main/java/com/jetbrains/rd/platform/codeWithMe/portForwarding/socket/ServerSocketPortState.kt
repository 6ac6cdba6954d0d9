package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

/** The state of the server socket that serves a forwarded port. */
enum class ServerSocketPortState {
  NOT_LISTENING,
  LISTENING,
  /**
   * Binding the socket to the port failed, for example because the port is in use.
   */
  BIND_FAILED
}

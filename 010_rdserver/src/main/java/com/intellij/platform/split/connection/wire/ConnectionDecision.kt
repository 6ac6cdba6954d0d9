package com.intellij.platform.split.connection.wire

/** The host's answer to a wire that asks to connect. */
enum class ConnectionDecision {
  ACCEPTED,
  DECLINED,
  USER_DECLINED,
  GUEST_LIMIT_REACHED,
  PASSWORD_REQUIRED,
}

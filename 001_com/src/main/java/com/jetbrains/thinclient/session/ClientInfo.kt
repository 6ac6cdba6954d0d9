package com.jetbrains.thinclient.session

/** Why a client session ended or failed. */
enum class ClientInfo {
  CLIENT_DISCONNECTED,
  CONNECTION_PROBLEM;

  /**
   * Wraps this constant so it can be handed on as a session's end reason.
   */
  fun toReason(): Reason = Reason(this)

  class Reason(val info: ClientInfo)
}

/*
 * Stores a session id in ConnectionStateHub, replacing any earlier one.
 */
package com.intellij.platform.split.connection.property

import com.intellij.platform.split.connection.state.ConnectionStateHub

object ConnectionRegistry {
  fun setSessionId(sessionId: String) {
    ConnectionStateHub.sessionId = sessionId
  }
}

package com.jetbrains.thinclient.session

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.b.v.b.ClientHandshake

/** Gives the handshake a client runs with its host over a new transport. */
interface HandshakeSupport {
  fun b(): ClientHandshake

  companion object {
    /**
     * An implementation must be registered as a service for this lookup to succeed.
     */
    fun current(): HandshakeSupport = service()
  }
}

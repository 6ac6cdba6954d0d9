package com.intellij.platform.split.connection.wire

/** State of one wire (one physical connection) of a client connection. */
sealed interface WireState

/**
 * The states are objects that carry no data, so they are told apart with "is".
 */
object WireConnecting : WireState

object WireConnected : WireState

object WireDisconnected : WireState

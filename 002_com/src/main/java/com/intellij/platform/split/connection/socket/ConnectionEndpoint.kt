package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.property.ConnectionState
import com.intellij.platform.split.connection.property.ConnectionStateValue
import java.nio.channels.ByteChannel

/** A byte channel to the other side that publishes whether it is connected. */
interface ConnectionEndpoint {
  val name: String
  val connected: ConnectionState
  val byteChannel: ByteChannel
}

/**
 * For example "Connected -> Disconnected". A null old state prints as "null -> Connected".
 */
internal fun describeStateChange(old: ConnectionStateValue?, new: ConnectionStateValue): String = "$old -> $new"

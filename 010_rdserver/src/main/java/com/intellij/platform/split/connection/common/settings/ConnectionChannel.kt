package com.intellij.platform.split.connection.common.settings

/** A channel of a connection that a kind of traffic is sent over. */
interface ConnectionChannel {
  val name: String
}

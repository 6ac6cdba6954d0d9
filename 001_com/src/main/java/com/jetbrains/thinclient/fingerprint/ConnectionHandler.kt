package com.jetbrains.thinclient.fingerprint

/** A way of connecting the client to the host of a link. */
interface ConnectionHandler {
  val title: String

  suspend fun connect()
}

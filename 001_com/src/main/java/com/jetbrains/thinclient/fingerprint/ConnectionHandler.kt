package com.jetbrains.thinclient.fingerprint

/** A way of connecting the client to the host of a link. */
interface ConnectionHandler {
  /** The handler's name; an implementation gives it as [name] or as [title], which answer the same. */
  val name: String get() = title

  /**
   * Each default reads the other, so an implementation must override at least one.
   */
  val title: String get() = name

  suspend fun connect()
}

package com.jetbrains.thinclient.link

/** A named way of opening the connection that a link asks for. */
interface LinkConnectionFlow {
  val name: String

  /**
   * Suspending, so it is called only from a coroutine or another suspending function.
   */
  suspend fun connect()
}

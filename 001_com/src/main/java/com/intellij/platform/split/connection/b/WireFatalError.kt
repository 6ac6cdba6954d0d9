package com.intellij.platform.split.connection.b

/** The host refused the wire for good. */
class WireFatalError(private val error: Throwable) : WireState {
  /**
   * Unlike the cause of WireFailed, this error is never null.
   */
  fun error(): Throwable = error
}

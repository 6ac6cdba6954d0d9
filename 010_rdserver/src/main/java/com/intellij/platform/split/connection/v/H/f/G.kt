package com.intellij.platform.split.connection.v.H.f

/** Timeouts of the connection set-up. */
class G private constructor() {
  /** Milliseconds a connection attempt may take. */
  fun H(): Long = 30_000L

  companion object {
    private val instance = G()

    @JvmStatic
    fun f(): G = instance
  }
}

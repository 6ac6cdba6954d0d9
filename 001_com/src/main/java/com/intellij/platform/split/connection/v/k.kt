package com.intellij.platform.split.connection.v

/** Holder of the identifier object whose id names the certificate extension of a session. */
class k private constructor() {
  /**
   * Returns this same instance, the one held in b.
   */
  fun b(): k = this

  companion object {
    @JvmField
    val b = k()
  }
}

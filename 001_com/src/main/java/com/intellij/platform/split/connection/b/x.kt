package com.intellij.platform.split.connection.b

/** The wire was lost. */
class x private constructor() : WireState {
  /**
   * The constructor is private, so this is the only instance and can be compared by identity.
   */
  companion object {
    @JvmField
    val a = x()
  }
}

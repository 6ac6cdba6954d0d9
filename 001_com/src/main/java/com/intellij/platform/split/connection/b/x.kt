package com.intellij.platform.split.connection.b

/** The wire was lost. */
class x private constructor() : L {
  companion object {
    @JvmField
    val a = x()
  }
}

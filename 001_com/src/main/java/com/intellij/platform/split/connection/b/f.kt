package com.intellij.platform.split.connection.b

/** The wire is not connected. */
class f private constructor() : L {
  companion object {
    @JvmField
    val a = f()
  }
}

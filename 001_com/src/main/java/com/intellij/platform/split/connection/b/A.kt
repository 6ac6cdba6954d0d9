package com.intellij.platform.split.connection.b

/** The wire is connected. */
class A private constructor() : L {
  companion object {
    @JvmField
    val a = A()
  }
}

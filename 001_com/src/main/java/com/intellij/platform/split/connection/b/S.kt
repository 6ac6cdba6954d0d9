package com.intellij.platform.split.connection.b

/** The host refused the wire for good. */
class S(private val error: Throwable) : L {
  fun b(): Throwable = error
}

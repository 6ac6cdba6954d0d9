package com.intellij.platform.split.connection.v.b

/** Base of the connection's own failures. */
open class v : Exception()

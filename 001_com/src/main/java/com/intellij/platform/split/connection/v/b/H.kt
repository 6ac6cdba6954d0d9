package com.intellij.platform.split.connection.v.b

/** The handshake with the host failed. */
open class H(override val message: String?) : v()

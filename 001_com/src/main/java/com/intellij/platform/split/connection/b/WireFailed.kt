package com.intellij.platform.split.connection.b

/** The wire failed. */
class WireFailed(val cause: Throwable?) : WireState

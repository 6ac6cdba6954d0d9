package com.intellij.platform.split.connection.b

/** The wire failed. */
class E(val cause: Throwable?) : L

package com.intellij.platform.split.connection.client.errors

/** A connection failure after which the client connects again. */
class RecoverableConnectionException(message: String?, cause: Throwable? = null) : Exception(message, cause)

package com.intellij.platform.split.connection.client.errors

import com.intellij.platform.split.connection.v.b.b

/** A connection failure that ends the client's connection attempts (retried only when the host's link has changed). */
class UnrecoverableConnectionException(message: String?) : b(message)

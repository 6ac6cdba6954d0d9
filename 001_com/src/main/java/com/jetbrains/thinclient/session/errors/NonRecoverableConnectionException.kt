package com.jetbrains.thinclient.session.errors

import com.intellij.platform.split.connection.v.b.b

/** A connection failure that is retried only when the host's link has changed. */
class NonRecoverableConnectionException(message: String?) : b(message)

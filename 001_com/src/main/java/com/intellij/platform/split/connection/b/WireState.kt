package com.intellij.platform.split.connection.b

/** State of a client's wire to its host. */
interface WireState

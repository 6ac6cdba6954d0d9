package com.intellij.platform.split.connection.b.b.a

/** An established client connection, ready to carry a protocol. */
interface EstablishedConnection

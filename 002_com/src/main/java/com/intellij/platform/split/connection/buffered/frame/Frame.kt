package com.intellij.platform.split.connection.buffered.frame

/** One side of a token transfer. */
interface Frame

package com.intellij.platform.split.connection.b.b.a

import com.jetbrains.rd.util.lifetime.Lifetime

/** Establishes a client connection; the connection lives as long as the given lifetime. */
interface ConnectionSource {
  /**
   * Suspends while the connection is set up.
   */
  suspend fun establish(lifetime: Lifetime): EstablishedConnection
}

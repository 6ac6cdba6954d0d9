package com.intellij.platform.split.connection.client.session

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

/** One way to reach the other side; the hub races all of them. */
internal interface Endpoint {
  val name: String
  val type: TransportType

  /** Opens a transport that lives in [lifetime], or returns null when this endpoint cannot offer one. */
  suspend fun acceptOrConnect(lifetime: Lifetime): TransportInfo?
}

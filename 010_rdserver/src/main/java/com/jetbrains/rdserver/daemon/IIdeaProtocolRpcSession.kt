package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientProjectSession

/** A client's project session as seen by the services that talk to the client over the protocol. */
interface IIdeaProtocolRpcSession {
  /**
   * The project session of the client that this rpc session talks to.
   */
  val projectSession: ClientProjectSession
}

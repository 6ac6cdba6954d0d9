package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.b.b.a.EstablishedConnection
import com.intellij.platform.split.connection.wire.ConnectionWire
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.wires.ConnectionState
import com.jetbrains.rdserver.wires.WireConnector
import java.util.concurrent.CompletableFuture

/** Accepts the connections of clients and serves their sessions. */
abstract class ConnectionHandler {
  /**
   * One set of parameters per handler, shared by every connection it serves.
   */
  val sessionParameters: ConnectionSessionParameters = ConnectionSessionParameters()

  /** Completes [state] with the decision about [info], asking the user first when the host wants that. */
  abstract fun askForConfirmationIfNeeded(clientName: String, info: ClientInfo, wire: ConnectionWire, state: CompletableFuture<ConnectionState>)

  /**
   * Internal, so only this module can report a terminated connector.
   */
  internal abstract fun onConnectorTerminated(connector: WireConnector)

  abstract fun handleConnection(lifetime: Lifetime, connection: EstablishedConnection, scheduler: IScheduler, encrypted: Boolean)
}

/*
 * Keeps a concurrent map from each client id's string value to its entry, and registering again
 * under the same id replaces the earlier entry. findTransportInfo walks from the entry through its
 * connection and status to the transport info. It gives null when the client has no entry or its
 * status has no transport info.
 */
package com.intellij.platform.split.connection.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.client.session.TransportInfo
import com.intellij.platform.split.connection.property.ConnectionStateValue
import com.jetbrains.rd.util.reactive.IPropertyView
import java.util.concurrent.ConcurrentHashMap

/** The connections (wires) of the clients, by client. */
class EntryRegistry {
  private val wires = ConcurrentHashMap<String, Entry>()

  fun register(clientId: ClientId, wire: Entry) {
    wires[clientId.value] = wire
  }

  fun findWire(clientId: ClientId): Entry? = wires[clientId.value]

  /**
   * A snapshot copy, so later registrations do not change the returned list.
   */
  fun allWires(): List<Entry> = wires.values.toList()

  fun findTransportInfo(clientId: ClientId): TransportInfo? = findWire(clientId)?.connection()?.status()?.transportInfo()

  interface Entry {
    fun connection(): Connection
  }

  interface Connection {
    fun status(): Status

    fun close()
  }

  interface Status {
    val connected: IPropertyView<Boolean>

    fun transportInfo(): TransportInfo?

    fun connectionState(): IPropertyView<ConnectionStateValue>
  }
}

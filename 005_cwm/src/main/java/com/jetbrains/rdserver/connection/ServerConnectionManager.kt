/*
 * Keeps the host's connected clients in a concurrent map keyed by ClientId, and turns a
 * transport's install id into a hex SHA-256 string. A connected client reaches its
 * ClientConnection through its channel.
 */
package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.impl.ClientConnection
import com.intellij.platform.split.connection.impl.transport.common.ConnectionTransport
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class ClientChannel(val connection: ClientConnection)

class ConnectedClient(val channel: ClientChannel)

class ClientInstallInfo(val anonymizedInstallId: String)

class ConnectedClients {
  private val clients = ConcurrentHashMap<ClientId, ConnectedClient>()

  fun add(clientId: ClientId, client: ConnectedClient) {
    // A second add under the same id replaces the earlier client.
    clients[clientId] = client
  }

  /**
   * An id that was never added throws IllegalStateException.
   */
  fun getClient(clientId: ClientId): ConnectedClient = clients[clientId] ?: error("Client $clientId is not connected")
}

// The host's connections to its clients; an install id leaves it only hashed.
class ServerConnectionManager {
  val clients = ConnectedClients()

  fun getClientInfo(transport: ConnectionTransport): ClientInstallInfo {
    // Hashes the UTF-8 bytes of the install id, giving 32 bytes.
    val digest = MessageDigest.getInstance("SHA-256").digest(transport.clientInstallId.toByteArray())
    // The %02x format keeps leading zeros, so byte 0x0a becomes "0a" and the result is always 64
    // hex digits.
    return ClientInstallInfo(digest.joinToString("") { "%02x".format(it) })
  }
}

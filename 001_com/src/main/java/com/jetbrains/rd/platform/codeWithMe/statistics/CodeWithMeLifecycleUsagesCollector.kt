/*
 * Writes each connection event of a session as one info line to a single logger. Each method
 * formats its arguments into that line and returns nothing.
 */
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType

// Usage events of a session's life: guests joining and leaving.
object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    /**
     * The logger is looked up by the outer object's class, so these lines appear under that name
     * and not under CodeWithMeLifecycleLogger.
     */
    private val log = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    /**
     * permissions is printed with Map's toString, for example {edit=true}.
     */
    fun onCwmGuestConnected(sessionId: String, clientId: ClientId, guests: Int, permissions: Map<String, Boolean>,
                            transport: TransportType, remoteDevHost: Boolean) =
      log.info("guest connected: $sessionId $clientId guests=$guests $permissions $transport remoteDevHost=$remoteDevHost")

    /**
     * minutes is printed as given; nothing here measures how long the guest stayed.
     */
    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guests: Int, minutes: Int) =
      log.info("guest disconnected: $sessionId $clientId guests=$guests after $minutes min")

    /**
     * A missing ping prints as null, so pingDirect 12 with pingUiThread null logs ping=12/null.
     */
    fun onConnectionFailed(sessionId: String, pingDirect: Int?, pingUiThread: Int?) =
      log.info("connection failed: $sessionId ping=$pingDirect/$pingUiThread")

    fun onReconnectionFailed(connectionType: String, reconnect: Boolean, sessionId: String, pingDirect: Int?, pingUiThread: Int?) =
      log.info("reconnection failed: $connectionType $sessionId reconnect=$reconnect ping=$pingDirect/$pingUiThread")

    /**
     * A null flowType prints as the word null at the end of the line.
     */
    fun onReconnectionSucceeded(connectionType: String, reconnect: Boolean, sessionId: String, pingDirect: Int?, pingUiThread: Int?,
                                millis: Long, joinLink: Boolean, flowType: String?) =
      log.info("reconnected: $connectionType $sessionId reconnect=$reconnect ping=$pingDirect/$pingUiThread in $millis ms joinLink=$joinLink $flowType")
  }
}

/*
 * Tests the path a guest connection report takes. ServerConnectionManager derives client info
 * whose anonymized install id must not contain the raw id. SessionEventReporter forwards connect
 * and disconnect events to a SessionApi, and withExponentialRetry repeats a failing report. The
 * SessionApi object here throws IOException while the failures counter is positive and otherwise
 * appends one line per call to calls, so each test picks how many attempts fail before anything is
 * recorded.
 */
package com.intellij.cwm.session

import com.intellij.cwm.api.http.SessionApi
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.session.reporting.SessionEventReporter
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.impl.transport.common.ConnectionTransport
import com.jetbrains.codeWithMe.model.BackendRequest
import com.jetbrains.codeWithMe.model.GenericRequest
import com.jetbrains.codeWithMe.model.Transport
import com.jetbrains.rdserver.connection.ServerConnectionManager
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

// GuestSessionService stops at class load (empty string table); these are the calls its reports go through.
class GuestReportingTest {
  /**
   * One formatted line per successful connect or disconnect, in call order.
   */
  private val calls = mutableListOf<String>()
  private var failures = 0

  private val api = object : SessionApi {
    override fun connect(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?) {
      // Post-decrement: with failures = 2 the first two calls throw, leaving the counter at 1 and
      // then 0. The third call sees 0, records its line and takes the counter below zero, so later
      // calls also succeed.
      if (failures-- > 0) throw java.io.IOException("down")
      calls += "connect ${transport.name} $connectionClientId $connectedClientMoniker $connectedUserSubject"
    }
    override fun disconnect(transport: Transport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String,
                            disconnectedClientMoniker: String?, disconnectedUserSubject: String?) {
      // Moniker and subject are left out of the disconnect line, so the expected string below
      // omits them.
      calls += "disconnect ${transport.name} $connectionTimeMs $disconnectReason $connectionClientId"
    }
    // The reporting path never reaches these members; error throws if one is called.
    override fun sendRequest(request: GenericRequest) = error("unused")
    override fun sendBackendRequest(request: BackendRequest) = error("unused")
    override fun joinSession() = error("unused")
    override fun exchangeOneTimeToken(oneTimeToken: String) = error("unused")
  }

  @Test
  fun `a guest's arrival is reported with an anonymized install id, retried after failures`() = runBlocking {
    val info = ServerConnectionManager().getClientInfo(ConnectionTransport(TransportType.TURN, "install-42"))
    assertFalse(info.anonymizedInstallId.contains("install-42"))
    failures = 2
    val reporter = SessionEventReporter(api)
    // Two failures here end in success, while three failures in the next test surface the
    // exception, so these arguments allow three attempts.
    withExponentialRetry(2.0, 3) { reporter.reportConnected(TransportType.TURN.name, info.anonymizedInstallId, "guest", null) }
    reporter.reportDisconnected(TransportType.TURN.name, 5000, "closed", info.anonymizedInstallId, "guest", null)
    // Only the successful third connect attempt is recorded, followed by the single disconnect.
    assertEquals(listOf("connect TURN ${info.anonymizedInstallId} guest null", "disconnect TURN 5000 closed ${info.anonymizedInstallId}"), calls)
  }

  @Test
  fun `retries end with the last failure`() {
    // Every allowed attempt throws, so the last IOException escapes runBlocking and nothing is
    // recorded.
    failures = 3
    assertThrows<java.io.IOException> {
      runBlocking { withExponentialRetry(2.0, 3) { SessionEventReporter(api).reportConnected("Direct", "id", null, null) } }
    }
    assertEquals(emptyList<String>(), calls)
  }
}

/*
 * Forwards guest connect and disconnect events to the session API, wrapping the transport name in
 * a Transport. ClientMonikers takes a client's moniker from the peer's client name.
 */
package com.intellij.cwm.session.reporting

import com.intellij.cwm.api.http.SessionApi
import com.jetbrains.codeWithMe.model.Transport
import com.jetbrains.codeWithMe.security.PeerIdentity

// Tells the session server that a guest connected or left.
class SessionEventReporter(private val api: SessionApi) {
  fun reportConnected(transport: String, clientInstallId: String, clientMoniker: String?, userSubject: String?) =
    api.connect(Transport(transport), clientInstallId, clientMoniker, userSubject)

  /**
   * durationMs is passed through unchanged, because this reporter neither measures nor checks it.
   */
  fun reportDisconnected(transport: String, durationMs: Long, reason: String, clientInstallId: String, clientMoniker: String?,
                         userSubject: String?) =
    api.disconnect(Transport(transport), durationMs, reason, clientInstallId, clientMoniker, userSubject)
}

object ClientMonikers {
  fun moniker(peer: PeerIdentity): String = peer.clientName
}

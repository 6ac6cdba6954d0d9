// Stand-in for the IDE host: ClientSessionsUtil.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

object ClientSessionsUtil {
  /**
   * The application argument is ignored here, so every application sees the same static session
   * map.
   */
  @JvmStatic
  fun sessions(application: Application, kind: ClientKind): List<ClientAppSession> = ClientSessionsManager.getAppSessions(kind)

  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) {
    sessions(application, kind).forEach(action)
  }

  suspend fun forEachSessionSuspending(application: Application, kind: ClientKind, action: suspend (ClientAppSession) -> Unit) {
    for (session in sessions(application, kind)) action(session)
  }

  /** The session of the client the calling code works for. */
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession =
    ClientSessionsManager.getAppSession(ClientId.current) ?: throw IllegalStateException("No session for ${ClientId.current.value}")
}

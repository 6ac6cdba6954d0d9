// Stand-in for the IDE host: ClientSessionsUtil.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

object ClientSessionsUtil {
  /** The session of the client the calling code works for. */
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession =
    ClientSessionsManager.getAppSession(ClientId.current) ?: throw IllegalStateException("No session for ${ClientId.current.value}")
}

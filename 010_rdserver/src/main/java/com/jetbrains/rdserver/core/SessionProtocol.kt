package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

/** The protocol a client session is served over: the session's own ([getProtocol]). */
val ClientAppSession.protocol: IProtocol
  get() = getProtocol()

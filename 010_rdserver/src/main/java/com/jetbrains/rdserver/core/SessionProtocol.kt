package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

/** The protocol a client session is served over (a service of the session). */
val ClientAppSession.protocol: IProtocol
  get() = getService(IProtocol::class.java)

package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil

/** The session of the controller (the client that owns an unattended host), if it is connected. */
fun getControllerSessionOrNull(application: Application): ClientAppSession? =
  ClientSessionsUtil.sessions(application, ClientKind.CONTROLLER).firstOrNull()

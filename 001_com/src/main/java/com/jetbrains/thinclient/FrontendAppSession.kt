package com.jetbrains.thinclient

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager

/** The application session of this front end, if it is connected. */
fun getFrontendAppSessionOrNull(): ClientAppSession? = ClientSessionsManager.getAppSession(ClientId.localId)

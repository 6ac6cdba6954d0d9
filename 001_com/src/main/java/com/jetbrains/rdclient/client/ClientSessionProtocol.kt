package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

/** The protocol the session talks to its back end over. */
fun ClientAppSession.getProtocol(): IProtocol = getService(IProtocol::class.java)

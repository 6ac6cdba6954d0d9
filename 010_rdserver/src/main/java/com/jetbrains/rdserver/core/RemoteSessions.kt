/*
 * Reads protocol, connection state and solution model off client sessions by casting them to the
 * remote session implementations.
 */
package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.IPropertyView

/**
 * A session of another type makes the cast throw ClassCastException.
 */
fun ClientAppSession.getProtocol(): IProtocol = (this as RemoteAppSessionImpl).protocol

val ClientAppSession.isConnected: IPropertyView<Boolean> get() = (this as RemoteAppSessionImpl).connected

val ClientProjectSession.protocolModel: Solution get() = (this as RemoteProjectSessionImpl).solution

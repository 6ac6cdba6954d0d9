/*
 * Provides an internal action that ends the wire transport of connected remote client sessions.
 * update shows the action only in internal mode while some remote session is connected. When no
 * ActionTimestamp is current, update also sets the shared isSuppressed flag from isEnabled.
 * actionPerformed delegates to terminateWireTransport, which reads isEnabled once and walks each
 * remote session's endpoint entries.
 */
package com.jetbrains.rdserver.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.impl.transport.wire.WireSessionInfo
import com.intellij.util.application
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.core.isConnected
import com.jetbrains.rdserver.session.SessionHolder
import org.jetbrains.annotations.ApiStatus

class DropConnectionInternalAction : AnAction() {

    override fun getActionUpdateThread(): ActionUpdateThread {
        // BGT runs update off the UI thread, so the session scan in update does not block it.
        return ActionUpdateThread.BGT
    }

    override fun update(e: AnActionEvent) {
        val flag = isEnabled
        e.presentation.isVisible = application.isInternal &&
            ClientSessionsUtil.sessions(application, ClientKind.REMOTE).any { it.isConnected.value }

        if (ActionTimestamp.current() == null) {
            isSuppressed = !flag
        }
    }

    override fun actionPerformed(e: AnActionEvent) {
        terminateWireTransport()
    }

    companion object {
        /**
         * Shared by update and terminateWireTransport; isEnabled is its negation.
         */
        var isSuppressed: Boolean = false
        val isEnabled: Boolean
            get() = !isSuppressed

        init {
            if (isSuppressed) isSuppressed = true
        }

        val logger: Logger = Logger.getInstance(Companion::class.java)

        @ApiStatus.Internal
        fun terminateWireTransport() {
            logger.info("")

            val flag = isEnabled

            ClientSessionsUtil.sessions(application, ClientKind.REMOTE).forEach { session ->
                val entries = SessionHolder.EMPTY.sessionOf(session)?.sessionParameters?.entries() ?: return@forEach
                if (!flag) return

                for (entry in entries) {
                    (entry.endpoint.state.sessionInfo as WireSessionInfo?)?.transport?.terminate()
                    if (!flag) {
                        ActionTimestamp.record("")
                        break
                    }
                }

                if (!flag) return
            }
        }
    }
}

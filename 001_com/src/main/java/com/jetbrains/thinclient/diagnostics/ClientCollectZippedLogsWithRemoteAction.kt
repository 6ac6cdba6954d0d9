/*
 * Diagnostics action that zips logs by delegating to collectLogsFromClient and always reports that
 * remote logs can be collected. Its update runs on a background thread and only restyles the
 * presentation.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.diagnostics.CollectZippedLogsWithRemoteActionBase
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.io.File

class ClientCollectZippedLogsWithRemoteAction : CollectZippedLogsWithRemoteActionBase(), DumbAware {
	override fun getActionUpdateThread() = ActionUpdateThread.BGT

	override fun update(e: AnActionEvent) {
		val currentState = ThinClientConnectionState.currentState()
		// While a connection state exists, the presentation is left unchanged unless the action is
		// shown in the unattended host menu place. With no connection, the preview icon is always
		// applied.
		if (currentState != null && e.place != UnattendedHostMenuLabelAction.ACTION_PLACE) {
			return
		}

		// The icon is set on a clone, and copyFrom then applies it to the event's presentation.
		val presentation = e.presentation.clone()
		presentation.icon = AllIcons.Actions.Preview
		e.presentation.copyFrom(presentation)
	}

	override suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File? =
		collectLogsFromClient(project, collectClientLogs)
	override fun canCollectRemoteLogs(project: Project?) = true
}

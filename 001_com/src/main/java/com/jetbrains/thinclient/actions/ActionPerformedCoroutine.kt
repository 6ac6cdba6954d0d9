package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent

class ActionPerformedCoroutine(
    private val action: OpenFullIdeFromEmbeddedFrontendProcessAction,
    private val event: AnActionEvent,
) {

    suspend fun perform() {

        // Nothing is started while the action's static flag is set
        if (OpenFullIdeFromEmbeddedFrontendProcessAction.isFlagSet()) {
            return
        }
        val project = event.project
        action.startFullIde(project)
    }
}

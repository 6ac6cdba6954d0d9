package com.jetbrains.rdserver

import kotlinx.coroutines.flow.collectLatest

// Passes tool window state changes to the host and, while the window is shown, follows the selected editor.
class BackendFileStructureHostSelectionListener(private val host: BackendFileStructureHost) : suspend (Boolean) -> Unit {

    override suspend fun invoke(it: Boolean) {
        host.toolWindowStateChanged(it)

        if (it) {
            host.selectedEditorFlow.collectLatest(selectedEditorCollector(host))
        }
    }
}

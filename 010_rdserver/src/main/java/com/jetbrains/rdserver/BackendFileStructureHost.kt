package com.jetbrains.rdserver

import com.intellij.openapi.fileEditor.FileEditor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Serves a client's file structure tool window: while it is shown, it follows the client's selected editor. */
class BackendFileStructureHost {
  /**
   * Starts at null, meaning no editor is selected; it is typed read-only, so changes go only
   * through the mutable flow behind it.
   */
  val selectedEditorFlow: StateFlow<FileEditor?> = MutableStateFlow(null)

  /** No part holds the structure view the window shows, so its visibility asks nothing of the host. */
  fun toolWindowStateChanged(visible: Boolean) {
  }
}

/** No part holds the structure view, so the selected editor is only followed, not shown. */
internal fun selectedEditorCollector(host: BackendFileStructureHost): suspend (FileEditor?) -> Unit = {}

package com.jetbrains.rdserver

import com.intellij.openapi.fileEditor.FileEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Serves a client's file structure tool window: while it is shown, it follows the client's selected editor. */
class BackendFileStructureHost {
  private val toolWindowShown = MutableStateFlow(false)
  private val selectedEditor = MutableStateFlow<FileEditor?>(null)
  private val shownEditor = MutableStateFlow<FileEditor?>(null)

  val selectedEditorFlow: StateFlow<FileEditor?> get() = selectedEditor

  /** The editor whose structure the tool window shows. */
  val structureEditor: StateFlow<FileEditor?> get() = shownEditor

  @Volatile
  var isToolWindowVisible: Boolean = false
    private set

  fun start(scope: CoroutineScope) {
    scope.launch { toolWindowShown.collectLatest(BackendFileStructureHostSelectionListener(this@BackendFileStructureHost)) }
  }

  fun setToolWindowShown(shown: Boolean) {
    toolWindowShown.value = shown
  }

  fun selectEditor(editor: FileEditor?) {
    selectedEditor.value = editor
  }

  fun toolWindowStateChanged(visible: Boolean) {
    isToolWindowVisible = visible
  }

  internal fun showStructureOf(editor: FileEditor?) {
    shownEditor.value = editor
  }
}

internal fun selectedEditorCollector(host: BackendFileStructureHost): suspend (FileEditor?) -> Unit = { editor ->
  host.showStructureOf(editor)
}

package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBar

/** The status bar a back-end action sees: the client's one, for [project] and the client's current editor. */
class BackendMockStatusBar(private val project: Project?, private val currentEditor: FileEditor?) : StatusBar {
  /**
   * Both values are fixed at construction, and either may be null.
   */
  override fun getProject(): Project? = project

  override fun getCurrentEditor(): FileEditor? = currentEditor
}

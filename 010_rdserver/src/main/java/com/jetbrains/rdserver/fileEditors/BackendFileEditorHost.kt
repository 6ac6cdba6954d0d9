/*
 * Keeps one concurrent map per client project session from client editor ids to file editors;
 * binding fills it and lookups read it.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.rd.ide.model.RdFileEditorId
import java.util.concurrent.ConcurrentHashMap

/** The file editors a client has open, by the ids the client knows them under. */
class BackendFileEditorHost(private val session: ClientProjectSession) {
  private val editors = ConcurrentHashMap<RdFileEditorId, FileEditor>()

  /**
   * Binding an id again replaces the earlier editor.
   */
  fun bindEditor(id: RdFileEditorId, editor: FileEditor) {
    editors[id] = editor
  }

  fun getEditor(id: RdFileEditorId): FileEditor? = editors[id]

  /**
   * A copy: later binds do not change a returned list.
   */
  val allEditors: List<FileEditor> get() = editors.values.toList()

  companion object {
    fun getInstance(session: ClientProjectSession): BackendFileEditorHost = session.service()
  }
}

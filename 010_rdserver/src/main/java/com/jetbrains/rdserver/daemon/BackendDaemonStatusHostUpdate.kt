/*
 * Refreshes the stored heavy-process status of every editor that the session's guest editor
 * manager lists, reading the latch separately for each editor.
 */
package com.jetbrains.rdserver.daemon

import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.rdserver.fileEditors.GuestFileEditorManager

class BackendDaemonStatusHostUpdate(private val host: BackendDaemonStatusHost) {
  suspend operator fun invoke() {
    for (fileEditor: FileEditor in GuestFileEditorManager.getInstance(host.session).allEditors) {
      host.updateModelForFileEditor(fileEditor)
    }
  }
}

package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId

/** Editors shared with the clients. */
object BackendEditorHost {
  /** The id under which [editor] is shared, or null if it is not. */
  fun textControlIdForSession(editor: Editor, session: ClientAppSession): TextControlId? = editor.getTextControlId()
}

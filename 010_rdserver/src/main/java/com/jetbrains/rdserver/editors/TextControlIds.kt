package com.jetbrains.rdserver.editors

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.TextControlId

/**
 * Kept in the editor's user data; an editor without this key is not shared.
 */
internal val TEXT_CONTROL_ID_KEY: Key<TextControlId> = Key.create("rdserver.TextControlId")

/** The id under which the editor is shared with the clients, if it is shared. */
fun Editor.getTextControlId(): TextControlId? = getUserData(TEXT_CONTROL_ID_KEY)

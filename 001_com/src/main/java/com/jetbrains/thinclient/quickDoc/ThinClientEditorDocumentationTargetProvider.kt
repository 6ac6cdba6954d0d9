package com.jetbrains.thinclient.quickDoc

import com.intellij.lang.documentation.ide.IdeDocumentationTargetProvider
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.psi.PsiFile
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/** Quick documentation of an editor shared with the back end comes from the back end's session. */
internal class ThinClientEditorDocumentationTargetProvider(val project: Project) : IdeDocumentationTargetProvider {
  /**
   * Rooted in Eternal: each next lifetime terminates the one before, so only the latest session
   * stays alive.
   */
  private val lifetimes = SequentialLifetimes(Lifetime.Eternal)

  /** A new session ends the previous one. */
  val nextLifetime: Lifetime
    get() = lifetimes.next()

  override fun documentationTargets(editor: Editor, file: PsiFile, offset: Int): List<DocumentationTarget> {
    // An editor without a text control id gets no target from here.
    val editorId = editor.getUserData(TEXT_CONTROL_ID) ?: return emptyList()
    // One target per request, bound to the editor's id and the asked offset.
    return listOf(ThinClientDocumentationTarget(this, editorId, offset))
  }

  companion object {
    /**
     * Its absence on an editor means no back-end documentation for it.
     */
    val TEXT_CONTROL_ID: Key<TextControlId> = Key.create("thinClient.textControlId")
  }
}

/*
 * Reads the selected PSI elements from the data context. Deletion is allowed only for a non-empty
 * selection whose elements are all writable, and happens in one write action.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.application.WriteAction

/** Deletes the elements selected in a client's project view. */
object BackendProjectViewDeleteElementProvider : DeleteProvider {
  /**
   * A missing element array gives false.
   */
  override fun canDeleteElement(dataContext: DataContext): Boolean =
    LangDataKeys.PSI_ELEMENT_ARRAY.getData(dataContext)?.let { elements -> elements.isNotEmpty() && elements.all { it.isWritable } } ?: false

  override fun deleteElement(dataContext: DataContext) {
    // Without an element array nothing is deleted.
    val elements = LangDataKeys.PSI_ELEMENT_ARRAY.getData(dataContext) ?: return
    WriteAction.run<Exception> { elements.forEach { it.delete() } }
  }
}

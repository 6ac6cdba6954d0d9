/*
 * Copy and cut remember the ids of the selected nodes, and cut also marks them in cutMarker. Paste
 * sends the ids to the back end through the target node's pane model, as a move if they are marked
 * and as a copy if not.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.codeWithMe.model.DndProjectViewItems
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/** Copy, cut, paste and delete of project view nodes, carried out by the back end. */
object ThinClientCopyPasteProvider : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  /** Ids of the nodes cut and not pasted yet. */
  val cutMarker: MutableSet<Int> = LinkedHashSet()
  /**
   * Ids from the last copy or cut. A paste does not clear them, so pasting again sends them as a
   * copy.
   */
  private var copied: List<Int> = emptyList()

  private fun selected(dataContext: DataContext): List<ThinClientProjectViewNode> =
    dataContext.getData(PlatformCoreDataKeys.SELECTED_ITEMS)?.filterIsInstance<ThinClientProjectViewNode>().orEmpty()

  override fun performCopy(dataContext: DataContext) {
    cutMarker.clear()
    copied = selected(dataContext).mapNotNull { it.id }
  }

  override fun performCut(dataContext: DataContext) {
    // Copying first clears the cut marks, so only this cut's ids end up marked.
    performCopy(dataContext)
    cutMarker.addAll(copied)
  }

  override fun performPaste(dataContext: DataContext) {
    // Paste needs exactly one selected node that has an id; a selection of none or of several does
    // nothing.
    val target = selected(dataContext).singleOrNull() ?: return
    val targetId = target.id ?: return
    if (copied.isEmpty()) return
    // For example, after a cut of ids 3 and 5, cutMarker holds {3, 5}, so they are moved; after a
    // copy it is empty, so they are copied.
    val action = if (cutMarker.isEmpty()) RdDndActionType.Copy else RdDndActionType.Move
    target.binding.model.dndAction.fire(DndProjectViewItems(copied, targetId, action, RdDndOrderType.None))
    cutMarker.clear()
  }

  override fun deleteElement(dataContext: DataContext) {
    val nodes = selected(dataContext)
    // All ids go through the first node's pane model; nodes without an id are dropped, and an
    // empty selection sends nothing.
    nodes.firstOrNull()?.binding?.model?.delete?.fire(nodes.mapNotNull { it.id })
  }

  override fun canDeleteElement(dataContext: DataContext): Boolean = selected(dataContext).any { it.id != null }
}

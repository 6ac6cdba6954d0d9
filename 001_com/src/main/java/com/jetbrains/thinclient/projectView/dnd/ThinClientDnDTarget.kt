/*
 * Accepts drags of project view items and, on a drop, asks the back end to move them under the
 * node beneath the pointer.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDEvent
import com.intellij.ide.dnd.DnDTarget
import com.jetbrains.codeWithMe.model.DndProjectViewItems
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/** Project view items dropped onto a node are moved there by the back end. */
class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) : DnDTarget {
  /**
   * Any other attached object, local files included, is refused.
   */
  override fun update(event: DnDEvent): Boolean = event.attachedObject is ThinClientDndAttachedObject.ProjectViewItems

  override fun drop(event: DnDEvent) {
    val items = event.attachedObject as? ThinClientDndAttachedObject.ProjectViewItems ?: return
    // A drop with no point, one off every row, or one on something that is not a project view node
    // is ignored.
    val target = event.point?.let { pane.tree.getPathForLocation(it.x, it.y) }?.lastPathComponent as? ThinClientProjectViewNode ?: return
    // The root has no id, so a drop on it does nothing.
    val targetId = target.id ?: return
    scheduleRunDndActionOnBackend(DndProjectViewItems(items.ids, targetId, RdDndActionType.Move, RdDndOrderType.None), pane)
  }
}

/*
 * Toggles a tree row between expanded and collapsed on a double click, once it is installed on a
 * component.
 */
package com.jetbrains.thinclient.projectView

import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JTree

/** A double click on a node opens or closes it. */
class TreeDoubleClickListener(private val tree: JTree) : MouseAdapter() {
  fun installOn(component: JComponent) = component.addMouseListener(this)

  override fun mouseClicked(e: MouseEvent) {
    // Clicks other than double ones are ignored, and a click off every row does nothing.
    if (e.clickCount != 2) return
    val path = tree.getPathForLocation(e.x, e.y) ?: return
    if (tree.isExpanded(path)) tree.collapsePath(path) else tree.expandPath(path)
  }
}

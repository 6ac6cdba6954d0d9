package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding

/** A node of the back end's project view; [id] is null for the invisible root. */
class ThinClientProjectViewNode(
  val binding: ThinClientProjectViewPaneBinding,
  val id: Int?,
  val name: String,
  val virtualFile: VirtualFile? = null,
) : AbstractTreeNode<Int?>(binding.project, id) {
  /**
   * The tree shows the name fixed at creation; the node's value is its id, null for the root.
   */
  override fun toString(): String = name
}

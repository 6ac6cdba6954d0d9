package com.jetbrains.rdserver.actions.timestamps

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding

/** The nodes selected in a client's project view, by the ids the client knows them under. */
class BackendProjectViewSelection(val nodeIds: List<Int>) {
  /**
   * Ids the binding does not know, or that map to something other than a tree node, are dropped;
   * the others keep their order.
   */
  fun getNodes(session: ClientProjectSession): List<AbstractTreeNode<*>> {
    val binding = BackendProjectViewPaneBinding.getInstance(session)
    return nodeIds.mapNotNull { binding.getNode(it) as? AbstractTreeNode<*> }
  }
}

/*
 * Presents the back-end pane model's nodes as a Swing TreeModel and finds a parent's children on
 * each call by filtering all nodes by parent id. It caches node objects per id, so one id gives
 * the same instance until invalidate clears the cache and reports a structure change from the
 * root.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The tree of the pane's back-end nodes; children are listed in the order the back end sent them. */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()
  /**
   * Keyed by id, with null for the root; every access synchronizes on the map itself.
   */
  private val nodes = HashMap<Int?, ThinClientProjectViewNode>()

  private fun node(id: Int?): ThinClientProjectViewNode = synchronized(nodes) {
    // The root takes the model's name, and so does a node whose id is missing from the model.
    nodes.getOrPut(id) { ThinClientProjectViewNode(binding, id, id?.let { binding.model.nodes[it]?.name } ?: binding.model.name) }
  }

  private fun children(parent: Any): List<ThinClientProjectViewNode> {
    val parentId = (parent as ThinClientProjectViewNode).id
    // Children are found by scanning every node on each call, so getChild and getChildCount each
    // take time linear in the node count.
    return binding.model.nodes.values.filter { it.parentId == parentId }.map { node(it.id) }
  }

  override fun getRoot(): Any = node(null)
  override fun getChild(parent: Any, index: Int): Any = children(parent)[index]
  override fun getChildCount(parent: Any): Int = children(parent).size
  override fun isLeaf(node: Any): Boolean = getChildCount(node) == 0
  override fun valueForPathChanged(path: TreePath, newValue: Any?) {}
  /**
   * A null parent gives -1, and so does a child that is not among the parent's children.
   */
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = if (parent == null) -1 else children(parent).indexOf(child)
  override fun addTreeModelListener(l: TreeModelListener) { listeners.add(l) }
  override fun removeTreeModelListener(l: TreeModelListener) { listeners.remove(l) }

  /** Forgets all nodes: the whole tree is read again. */
  fun invalidate() {
    synchronized(nodes) { nodes.clear() }
    // Reading root here makes a new root node, because the cache was just cleared.
    refresh(listOf(TreePath(root)), true)
  }

  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val event = TreeModelEvent(this, path)
      listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) }
    }
  }

  fun runOrInvokeLater(task: () -> Unit) {
    // Runs the task at once on the event thread; on any other thread it is queued there.
    if (SwingUtilities.isEventDispatchThread()) task() else SwingUtilities.invokeLater(task)
  }
}

/*
 * Keeps an id-to-node map and a node-to-children map for each client project session, updated by
 * the insert, remove and change callbacks, plus the root and the selected ids.
 * startSyncingSuspending must run first, since it clears both maps and the selection. Selection
 * and drag-and-drop look up ids only in the node map, so they see only nodes inserted since the
 * last sync.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.application.WriteAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.codeWithMe.model.RdProjectViewDndResult
import com.jetbrains.rdserver.vfs.bind
import java.util.concurrent.ConcurrentHashMap

/** Mirrors the back-end project view tree to a client: nodes by the ids the client knows them under, and the selection. */
class BackendProjectViewPaneBinding(private val session: ClientProjectSession) {
  /**
   * id is the number under which the client knows the node.
   */
  class ChildInfo(val id: Int, val node: Any, val isLeaf: Boolean)

  private val nodes = ConcurrentHashMap<Int, Any>()
  /**
   * Each list is replaced as a whole and never changed in place.
   */
  private val childrenOf = ConcurrentHashMap<Any, List<ChildInfo>>()

  @Volatile
  var root: Any? = null
    private set

  @Volatile
  var selectedIds: List<Int> = emptyList()
    private set

  fun getNode(id: Int): Any? = nodes[id]

  fun getChildren(node: Any): List<ChildInfo> = childrenOf[node].orEmpty()

  suspend fun startSyncingSuspending(root: Any) {
    nodes.clear()
    childrenOf.clear()
    selectedIds = emptyList()
    this.root = root
  }

  /**
   * Appends after the existing children: [1,2] plus [3] gives [1,2,3].
   */
  suspend fun treeNodesInsertedBackground(node: Any, isLeaf: Boolean, children: MutableList<ChildInfo>) {
    for (child in children) nodes[child.id] = child.node
    childrenOf[node] = getChildren(node) + children
  }

  suspend fun treeNodesRemovedBackground(node: Any, isLeaf: Boolean, children: MutableList<ChildInfo>) {
    // Only the listed children leave the node map; their own descendants keep their entries.
    val removed = children.map { it.id }.toSet()
    for (id in removed) nodes.remove(id)
    childrenOf[node] = getChildren(node).filter { it.id !in removed }
  }

  suspend fun treeNodesChangedBackground(node: Any, isLeaf: Boolean, children: MutableList<ChildInfo>) {
    // Matching children are replaced by id and keep their order; ids that are not already children
    // enter the node map but not the list.
    val changed = children.associateBy { it.id }
    for (child in children) nodes[child.id] = child.node
    childrenOf[node] = getChildren(node).map { changed[it.id] ?: it }
  }

  suspend fun selectSuspending(id: Int?) {
    // A null or unknown id clears the selection.
    selectedIds = listOfNotNull(id?.takeIf { nodes.containsKey(it) })
  }

  /** Selects the node of the file the client names by its id or by its path. */
  suspend fun selectFromFrontend(fileId: Int?, path: String?, requestFocus: Boolean) {
    // Takes the first match in map order, by path or by bound file id; nodes without a virtual
    // file never match.
    val found = nodes.entries.firstOrNull { (_, node) ->
      val file = (node as? ProjectViewNode<*>)?.virtualFile ?: return@firstOrNull false
      (path != null && file.path == path) || (fileId != null && file.bind(session.appSession)?.value == fileId)
    }
    selectedIds = listOfNotNull(found?.key)
  }

  /** Moves the files of the dragged nodes into the directory of the target node. */
  suspend fun dragAndDropSuspending(request: AbstractRdProjectViewDndAction): AbstractRdProjectViewDndResult {
    // Fails if the target id is missing, is not a ProjectViewNode, or is not a directory.
    val target = request.targetNodeId?.let { nodes[it] as? ProjectViewNode<*> }?.virtualFile
    if (target == null || !target.isDirectory) return RdProjectViewDndResult(false)
    // Unknown source ids are dropped without notice.
    val files = request.sourceNodeIds.mapNotNull { (nodes[it] as? ProjectViewNode<*>)?.virtualFile }
    if (files.isEmpty()) return RdProjectViewDndResult(false)
    // A move that throws ends the method after the earlier files have already moved.
    WriteAction.run<Exception> { files.forEach { it.move(this, target) } }
    return RdProjectViewDndResult(true)
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendProjectViewPaneBinding = session.service()
  }
}

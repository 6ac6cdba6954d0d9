/*
 * Selects a file's node in the back-end pane by matching the file's path against the pane model's
 * nodes.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.SelectInTarget
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.tree.TreePath

/** Selects a file's node in the pane. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) : SelectInTarget {
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> {
    // The first node with the same path is used; if there is none, a cancelled promise is
    // returned.
    val node = pane.binding.model.nodes.values.firstOrNull { it.path == file.path } ?: return Promises.cancelledPromise()
    return pane.select(node.id, requestFocus)
  }
}

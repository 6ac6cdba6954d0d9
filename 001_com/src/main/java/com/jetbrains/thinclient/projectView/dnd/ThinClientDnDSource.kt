/*
 * Turns the project view selection into a drag payload that carries the first node's name and the
 * ids of every selected node that has one. It also gives a drag label for that payload or for
 * dragged local files. When a drag of project view items ends without any target accepting it, and
 * the drop point lies outside the IDE window, a copy request is built and scheduled on the
 * backend. The drop check runs on the EDT in the pane binding's lifetime scope, and the backend
 * call then runs on the default dispatcher.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.LocalFiles
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.ProjectViewItems
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {
  override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean {
    // Any selected object enables dragging, even one that is not a project view node, so
    // startDragging can still return null.
    return pane.selectedUserObjects.any()
  }

  override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
    val selectedItems = pane.selectedUserObjects.filterIsInstance<ThinClientProjectViewNode>()
    if (selectedItems.isEmpty()) return null

    // The label shows only the first node's name, even when several nodes are dragged.
    val name = selectedItems.first().name
    // Nodes without an id are skipped, and if none has an id no drag starts.
    val ids = selectedItems.mapNotNull { it.id }
    return if (ids.isNotEmpty()) {
      DnDDragStartBean(ProjectViewItems(name, ids))
    }
    else {
      null
    }
  }

  override fun getName(bean: DnDDragStartBean): String? {
    val data = bean.attachedObject
    if (data is ProjectViewItems) {
      return data.name
    }
    else if (data is LocalFiles) {
      return this.getCopiedFileName(data)
    }
    return null
  }

  override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
    // A successful drop means some target took the items, so no copy to the client is made.
    if (dragEvent == null || dropEvent == null || dropEvent.dropSuccess) return

    val data = dragEvent.attachedObject
    if (data !is ProjectViewItems) return

    pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
      val dropLocation = dropEvent.location ?: return@launch
      val rootPane = SwingUtilities.getRootPane(pane.tree)
      if (rootPane == null) return@launch

      // Only drops that end outside the IDE window copy the items to the client file system
      SwingUtilities.convertPointFromScreen(dropLocation, rootPane)
      if (rootPane.contains(dropLocation)) return@launch

      val backendDndRequest = createProjectViewToClientFsDndRequest(data)

      withContext(Dispatchers.Default) {
        scheduleRunDndActionOnBackend(backendDndRequest, pane)
      }
    }
  }

  internal fun createProjectViewToClientFsDndRequest(data: ProjectViewItems): AbstractRdProjectViewDndAction {
    // The request always copies, with no ordering, using the ids exactly as stored in the payload.
    return DndFileFromBackendToClientFs(
      sourceFileNodeIds = data.ids,
      action = RdDndActionType.Copy,
      orderType = RdDndOrderType.None,
    )
  }

  private fun getCopiedFileName(data: LocalFiles): String {
    val filesTransferable = data.filesTransferable
    val flavor = DataFlavor.javaFileListFlavor
    @Suppress("UNCHECKED_CAST")
    val transferredFiles = if (filesTransferable != null && filesTransferable.isDataFlavorSupported(flavor)) {
      try {
        filesTransferable.getTransferData(flavor) as? List<File>
      }
      catch (e: UnsupportedFlavorException) {
        null
      }
      catch (e: IOException) {
        null
      }
    }
    else {
      null
    }
    val filesCopied = transferredFiles.orEmpty()
    if (filesCopied.isEmpty()) {
      return PlatformFrontendSplitBundle.message("dnd.projectView.no.local.files")
    }
    else {
      // The second argument counts the other files: with 3 files the label shows the first name
      // and 2.
      return PlatformFrontendSplitBundle.message("dnd.projectView.name.pattern", filesCopied.first().name, filesCopied.size - 1)
    }
  }
}

package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What a drag in the project view carries. */
sealed class ThinClientDndAttachedObject {
  /**
   * ids are back-end node ids; LocalFiles may carry a null transferable.
   */
  class ProjectViewItems(val name: String, val ids: List<Int>) : ThinClientDndAttachedObject()

  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}

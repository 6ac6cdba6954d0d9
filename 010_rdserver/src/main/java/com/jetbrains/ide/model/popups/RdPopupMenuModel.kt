/*
 * Holds a popup menu's settings, its item list, and calls that execute or preview an item by id.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class RdPopupMenuModel(
  val shortcuts: List<String>,
  val context: RdDefaultPopupWindowContext,
  val title: String?,
  val closeOnExecute: Boolean,
  val speedSearch: Boolean,
) {
  /**
   * Starts empty, with both the selected index and the scroll position at 0.
   */
  val items = Property(RdPopupMenuModelItems(emptyList(), 0, 0))
  val executeItem = RdCall<Int, Boolean>()
  val previewItem = RdCall<Int, RdIntentionPreviewInfo?>()
  val expandSubmenu = Property<RdPopupMenuExpandedItem?>(null)
  val isPrepared = Property(false)
}

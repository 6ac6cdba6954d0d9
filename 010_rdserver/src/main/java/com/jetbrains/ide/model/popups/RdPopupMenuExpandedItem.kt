/*
 * A submenu that opens from the item at index expandedItem.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.util.reactive.OptProperty

class RdPopupMenuExpandedItem(val expandedItem: Int) {
  val submenu = OptProperty<RdPopupSubmenuModel>()
}

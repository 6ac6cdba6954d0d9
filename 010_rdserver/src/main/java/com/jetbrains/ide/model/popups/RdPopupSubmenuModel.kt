/*
 * Holds a submenu's items, a call that executes an item by id and a prepared flag.
 */
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class RdPopupSubmenuModel(val title: String?, val closeOnExecute: Boolean, val speedSearch: Boolean) {
  val items = Property(RdPopupMenuModelItems(emptyList(), 0, 0))
  val executeItem = RdCall<Int, Boolean>()
  val isPrepared = Property(false)
}

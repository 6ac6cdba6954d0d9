/*
 * One list of menu items, with a selected index and a scroll position.
 */
package com.jetbrains.ide.model.popups

class RdPopupMenuModelItems(val items: List<RdPopupMenuModelItem>, val selectedIndex: Int, val scrollPosition: Int)

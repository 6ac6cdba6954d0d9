/*
 * Item priorities, ordered here from TOP to BOTTOM.
 */
package com.jetbrains.ide.model.popups

enum class RdPopupMenuItemPriority { TOP, HIGH, NORMAL, LOW, BOTTOM }

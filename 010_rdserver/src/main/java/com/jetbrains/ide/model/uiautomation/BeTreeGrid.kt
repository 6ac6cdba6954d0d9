/*
 * Builds a tree grid out of lines, each line holding optional content, child lines and a selected
 * flag. The grid hangs its visible lines under a root line.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

enum class BeScrollSettings { NONE, AUTOSCROLL_TO_SELECTION }

class BeTreeGridConfiguration {
  val autoScroll = Property(BeScrollSettings.NONE)
}

class BeTreeGridLine(val content: BeControl?) : BeControl() {
  val children = ArrayList<BeTreeGridLine>()
  val isSelected = Property(false)
}

/**
 * The children of fakeRoot form the top level; autoscroll starts as NONE.
 */
class BeTreeGrid(val fakeRoot: BeTreeGridLine) : BeControl() {
  val configuration = BeTreeGridConfiguration()
}

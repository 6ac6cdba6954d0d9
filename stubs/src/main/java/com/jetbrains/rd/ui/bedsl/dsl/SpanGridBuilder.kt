// Stand-in for the IDE host's UI DSL: builds a grid whose rows hold several cells.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeSizingType

class SpanGridBuilder {
  val rows = ArrayList<MutableList<BeControl>>()

  fun newRowChild(width: BeSizingType, height: BeSizingType, content: () -> BeControl) {
    rows.add(mutableListOf(content()))
  }

  fun existingRowChild(width: BeSizingType, content: () -> BeControl) {
    rows.last().add(content())
  }
}

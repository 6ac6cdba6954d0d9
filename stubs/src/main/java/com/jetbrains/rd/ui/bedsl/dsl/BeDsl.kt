// Stand-in for the remote-protocol framework: BeDsl.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlSizeCustom
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.rd.util.lifetime.Lifetime

/** The text a title shows: the title as given. */
fun String.getText(): String = this

fun label(text: String): BeLabel = BeLabel(false).also { it.text.set(text) }

fun combobox(lifetime: Lifetime, values: List<BeControl>, default: BeControl, id: String,
             onSelect: (BeControl) -> Unit, converter: (BeControl) -> BeControl): BeComboBox {
  val combo = BeComboBox(values.map(converter).toMutableList(), converter(default))
  combo.controlId.set(id)
  combo.selectedValue.change.advise(lifetime, onSelect)
  return combo
}

class VerticalGridBuilder {
  internal val rows = ArrayList<BeControl>()

  fun row(content: () -> BeControl) {
    rows.add(content())
  }
}

fun verticalGrid(builder: VerticalGridBuilder.() -> Unit): BeGrid = BeGrid(VerticalGridBuilder().apply(builder).rows)

fun <T : BeControl> T.withBorder(border: BeBorder): T = also { it.border.set(border) }

fun <T : BeControl> T.withMargin(margin: BeMargin): T = also { it.margin.set(margin) }

fun <T : BeControl> T.withMinSize(width: Int = 0, height: Int = 0): T = also { it.minSize.set(BeControlSizeCustom(width, height)) }

fun <T : BeControl> T.withMaxSize(width: Int = 0, height: Int = 0): T = also { it.maxSize.set(BeControlSizeCustom(width, height)) }

fun <T : BeControl> T.withPreferredSize(width: Int, height: Int): T = also { it.preferredSize.set(BeControlSizeCustom(width, height)) }

// Stand-in for the IDE host: the UI DSL's panel, a column of rows.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.BoxLayout
import javax.swing.JPanel

open class Panel internal constructor(internal val dialogPanel: DialogPanel, internal val content: JPanel) {
  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val row = Row(dialogPanel)
    label?.let { row.label(it) }
    row.init()
    content.add(row.content)
    return row
  }

  fun panel(init: Panel.() -> Unit): Panel {
    val nested = JPanel().also { it.layout = BoxLayout(it, BoxLayout.Y_AXIS) }
    content.add(nested)
    return Panel(dialogPanel, nested).apply(init)
  }

  /**
   * The spacing configuration is ignored; the real panel lays out init's rows with it.
   */
  fun customizeSpacingConfiguration(spacingConfiguration: IntelliJSpacingConfiguration, init: Panel.() -> Unit) {
    init()
  }

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    val group = ButtonsGroup(dialogPanel, content)
    ButtonsGroup.current.set(group)
    try {
      init()
    }
    finally {
      ButtonsGroup.current.remove()
    }
    return group
  }
}

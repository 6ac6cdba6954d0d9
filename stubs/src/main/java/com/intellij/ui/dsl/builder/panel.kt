// Stand-in for the IDE host: the UI DSL's entry point.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.BoxLayout

fun panel(init: Panel.() -> Unit): DialogPanel {
  val dialogPanel = DialogPanel().also { it.layout = BoxLayout(it, BoxLayout.Y_AXIS) }
  Panel(dialogPanel, dialogPanel).init()
  return dialogPanel
}

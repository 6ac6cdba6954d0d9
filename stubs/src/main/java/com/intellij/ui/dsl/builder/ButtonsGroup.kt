// Stand-in for the IDE host: radio buttons that choose one value.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.ButtonGroup
import javax.swing.JPanel
import javax.swing.JRadioButton

class ButtonsGroup internal constructor(dialogPanel: DialogPanel, content: JPanel) : Panel(dialogPanel, content) {
  internal val buttonGroup = ButtonGroup()
  internal val values = LinkedHashMap<JRadioButton, Any?>()

  internal companion object {
    val current = ThreadLocal<ButtonsGroup?>()
  }
}

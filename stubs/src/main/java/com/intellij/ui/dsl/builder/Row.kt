// Stand-in for the IDE host: one row of a UI DSL panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.components.ActionLink
import java.awt.event.ActionEvent
import javax.swing.Icon
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton

class Row internal constructor(private val dialogPanel: DialogPanel) {
  internal val content = JPanel()

  private fun <T : JComponent> cell(component: T): Cell<T> {
    content.add(component)
    return Cell(component, dialogPanel)
  }

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  /**
   * Made as a plain label; the real comment uses a smaller, greyed font.
   */
  fun comment(text: String): Cell<JLabel> = cell(JLabel(text))

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  fun radioButton(text: String, value: Any? = null): Cell<JRadioButton> {
    val button = JRadioButton(text)
    ButtonsGroup.current.get()?.let { it.buttonGroup.add(button); it.values[button] = value }
    return cell(button)
  }

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> = cell(TextFieldWithBrowseButton())

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> = cell(JComboBox(java.util.Vector(items)))

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = cell(ActionLink(text) { action(it) })

  /**
   * Ignored; the real row adds the gap above it.
   */
  fun topGap(topGap: TopGap): Row = this
}

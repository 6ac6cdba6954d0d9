// Stand-in for the IDE host: one component placed in a UI DSL row.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import javax.swing.JComponent

class Cell<out T : JComponent> internal constructor(val component: T, internal val dialogPanel: DialogPanel) {
  fun gap(rightGap: RightGap): Cell<T> = this

  fun align(align: AlignX): Cell<T> = this

  fun applyToComponent(task: T.() -> Unit): Cell<T> = apply { component.task() }

  fun onChanged(listener: (T) -> Unit): Cell<T> = apply {
    val field = (component as? com.intellij.openapi.ui.TextFieldWithBrowseButton)?.textField ?: component as? javax.swing.text.JTextComponent
    field?.document?.addDocumentListener(object : javax.swing.event.DocumentListener {
      override fun insertUpdate(e: javax.swing.event.DocumentEvent) = listener(component)
      override fun removeUpdate(e: javax.swing.event.DocumentEvent) = listener(component)
      override fun changedUpdate(e: javax.swing.event.DocumentEvent) = listener(component)
    })
  }

  /**
   * Validation is dropped here; the real cell checks it when the panel applies.
   */
  fun validationOnApply(validation: (T) -> ValidationInfo?): Cell<T> = this
}

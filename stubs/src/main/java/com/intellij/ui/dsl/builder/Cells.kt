// Stand-in for the IDE host: the UI DSL's bindings of cells to values.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.JComboBox
import javax.swing.JToggleButton
import kotlin.reflect.KMutableProperty0

fun <T : JToggleButton> Cell<T>.selected(value: Boolean): Cell<T> = apply { component.isSelected = value }

fun <T> ButtonsGroup.bind(property: KMutableProperty0<T>): ButtonsGroup {
  values.entries.firstOrNull { it.value == property.get() }?.key?.isSelected = true
  @Suppress("UNCHECKED_CAST")
  dialogPanel.onApply { values.entries.firstOrNull { it.key.isSelected }?.let { property.set(it.value as T) } }
  return this
}

/**
 * Only apply is wired; the real binding also resets and reports modification.
 */
fun Cell<TextFieldWithBrowseButton>.bindText(property: KMutableProperty0<String>): Cell<TextFieldWithBrowseButton> = apply {
  component.text = property.get()
  dialogPanel.onApply { property.set(component.text) }
}

fun <T> Cell<JComboBox<T>>.bindItem(property: AtomicProperty<T?>): Cell<JComboBox<T>> = apply {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  dialogPanel.onApply { property.set(component.selectedItem as T?) }
}

fun <T> KMutableProperty0<T>.toNullableProperty(): AtomicProperty<T?> {
  val property = AtomicProperty<T?>(get())
  property.afterChange { value -> if (value != null) set(value) }
  return property
}

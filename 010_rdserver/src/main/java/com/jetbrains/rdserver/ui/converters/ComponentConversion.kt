/*
 * Turns a Swing component tree into client UI controls. A registered converter takes precedence;
 * otherwise labels, text components and non-empty containers are mapped by kind, and anything else
 * becomes an empty label.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import java.awt.Component
import java.awt.Container
import javax.swing.JLabel
import javax.swing.text.JTextComponent

/** Converts a Swing component with the converter registered for its class, or by its kind. */
@JvmName("convertToBeModel")
fun Component.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl = toBeModel(this, trackOptions, lifetime)

fun toBeModel(component: Component, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  val converter = findConverter(component.javaClass)
  val control = when {
    // A registered converter's result is returned directly, so default property tracking is left
    // to that converter.
    converter != null -> return converter.convert(component, trackOptions, lifetime)
    component is JLabel -> BeLabel(false).apply { text.set(component.text ?: "") }
    component is JTextComponent -> BeTextBox().apply { text.set(component.text ?: "") }
    // Each child becomes one row of a vertical grid and is converted recursively with the same
    // options and lifetime.
    component is Container && component.componentCount > 0 -> verticalGrid {
      for (child in component.components) row { child.toBeModel(trackOptions, lifetime) }
    }
    else -> BeLabel(false)
  }
  ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, control, lifetime)
  return control
}

private fun findConverter(componentClass: Class<*>): RdConverter<Component>? {
  var cls: Class<*>? = componentClass
  // Walks up from the concrete class, so a converter registered for a base class also serves its
  // subclasses, and the most specific match wins.
  while (cls != null) {
    val name = cls.name
    RdConverterBean.EP_NAME.findFirstSafe { it.forClass == name }?.let { return it.converter }
    cls = cls.superclass
  }
  return null
}

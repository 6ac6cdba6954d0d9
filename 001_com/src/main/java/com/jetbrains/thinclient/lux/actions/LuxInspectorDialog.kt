package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import javax.swing.JComponent

/** Inspector of the LUX components; tracks the component picked in it. */
class LuxInspectorDialog {
  /**
   * Null while nothing is picked; AtomicProperty lets any thread read the current pick and be told
   * of changes.
   */
  val selectedComponent = AtomicProperty<JComponent?>(null)
}

/*
 * Tells UI bindings whether the inspector dialog has a selected component, and updates them
 * whenever that selection changes.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.layout.ComponentPredicate

class LuxSelectedComponentPredicate(private val dialog: LuxInspectorDialog) : ComponentPredicate() {
  override fun addListener(listener: (Boolean) -> Unit) {
    dialog.selectedComponent.afterChange {
      listener(invoke())
    }
  }

  override fun invoke(): Boolean = dialog.selectedComponent.get() != null
}

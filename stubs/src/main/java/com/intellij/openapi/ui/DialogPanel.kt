// Stand-in for the IDE host: a panel whose bound values are written back on apply.
package com.intellij.openapi.ui

import javax.swing.JPanel

class DialogPanel : JPanel() {
  private val applyCallbacks = ArrayList<() -> Unit>()

  fun onApply(callback: () -> Unit) {
    applyCallbacks.add(callback)
  }

  fun apply() {
    applyCallbacks.forEach { it() }
  }
}

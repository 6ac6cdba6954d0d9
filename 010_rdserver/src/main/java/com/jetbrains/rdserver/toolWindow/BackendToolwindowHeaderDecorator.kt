package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.wm.impl.InternalDecorator
import java.awt.BorderLayout

/** Decorator of a [BackendToolWindow]: holds its component. */
internal class BackendToolwindowHeaderDecorator(val toolWindow: BackendToolWindow) : InternalDecorator() {
  init {
    // BorderLayout so the tool window's component fills the decorator.
    layout = BorderLayout()
  }
}

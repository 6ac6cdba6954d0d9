// Stand-in for the IDE host: where the clients' mouse is.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.Window
import java.awt.event.MouseEvent

object IdeMouseInfoPeer {
  @Volatile
  var componentUnderCursor: Component? = null
    private set

  fun processMouseEvent(event: MouseEvent, target: Window) {
    componentUnderCursor = if (event.id == MouseEvent.MOUSE_EXITED) null else event.component
  }
}

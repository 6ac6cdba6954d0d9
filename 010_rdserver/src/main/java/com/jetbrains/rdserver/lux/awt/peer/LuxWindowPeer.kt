package com.jetbrains.rdserver.lux.awt.peer

import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter

/** Peer of a back-end window shown on the client through its [adapter]. */
open class LuxWindowPeer(private val adapter: LuxComponentAdapter) {
  /**
   * The cursor change goes through the adapter instead of a native window.
   */
  fun updateCursorImmediately() {
    adapter.updateCursor()
  }
}

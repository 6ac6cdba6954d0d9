package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent

/** Sends the front end's input events to the host's LUX components. */
class LuxEventSynchronizer {
  /**
   * A single-method interface, so a listener is one override of eventSent.
   */
  interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }
}

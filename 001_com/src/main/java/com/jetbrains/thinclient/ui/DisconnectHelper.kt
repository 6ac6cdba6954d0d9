package com.jetbrains.thinclient.ui

import com.jetbrains.thinclient.session.ClientSignals
import com.jetbrains.thinclient.termination.ClientDisconnectedAction

/** Ends the client's session from the client side. */
object DisconnectHelper {
  fun forceDisconnect() {
    // A new action on each call; only handlers already advised receive it.
    ClientSignals.model.terminationAction.fire(ClientDisconnectedAction())
  }
}

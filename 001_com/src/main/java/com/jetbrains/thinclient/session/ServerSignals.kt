package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.reactive.Signal

/** Signals the back end sends about the session. */
object ServerSignals {
  val model = Model()

  class Model {
    // Carries no payload; the fire alone says the session was terminated.
    val terminated = Signal<Unit>()
  }
}

package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.termination.TerminationAction

/** Signals this client raises about its own session. */
object ClientSignals {
  val model = Model()

  class Model {
    // A signal keeps no value, so only handlers advised before a fire receive it.
    val terminationAction = Signal<TerminationAction>()
  }
}

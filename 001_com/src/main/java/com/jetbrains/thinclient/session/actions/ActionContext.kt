package com.jetbrains.thinclient.session.actions

import com.jetbrains.thinclient.fingerprint.ConnectionHandler

/** The context a session action runs in. */
class ActionContext private constructor(val runner: ActionRunner) {
  companion object {
    /**
     * The only instance, since the constructor is private.
     */
    @JvmField
    val DEFAULT = ActionContext(ActionRunner)

    /**
     * Always the runner of DEFAULT.
     */
    val runner: ActionRunner
      get() = DEFAULT.runner
  }

  /** Gives the connection service through which a link's handshake connects (an application service). */
  interface ConnectionServiceProvider {
    fun service(): ConnectionHandler

    companion object {
      /**
       * Resolved from the service container on each call.
       */
      fun provider(): ConnectionServiceProvider = com.intellij.openapi.components.service()
    }
  }
}

package com.jetbrains.thinclient.session.actions

/** The context a session action runs in. */
class ActionContext private constructor(val runner: ActionRunner) {
  companion object {
    @JvmField
    val DEFAULT = ActionContext(ActionRunner)

    val runner: ActionRunner
      get() = DEFAULT.runner
  }
}

/*
 * Application-level service holding one mutable flag, true by default, for whether to show a
 * restart dialog; callers reach it through the companion instance.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.rd.platform.util.idea.LifetimedService

@Service(Service.Level.APP)
internal class RestartOnUiChangeManager : LifetimedService() {
  var showRestartDialogOption: Boolean
    get() = showRestartDialog
    /**
     * Names the JVM setter setShowRestartDialog, so Java callers see that name instead of
     * setShowRestartDialogOption.
     */
    @JvmName("setShowRestartDialog")
    set(shouldRestart) {
      showRestartDialog = shouldRestart
    }

  private var showRestartDialog = true

  companion object {
    val instance: RestartOnUiChangeManager
      get() = application.service()
  }
}

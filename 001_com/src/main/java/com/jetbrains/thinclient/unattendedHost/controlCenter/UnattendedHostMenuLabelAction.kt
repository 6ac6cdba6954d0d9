package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction

/** The host's name in the toolbar, opening the host menu. */
class UnattendedHostMenuLabelAction : AnAction() {
  companion object {
    const val ACTION_PLACE = "UnattendedHostMenu"
  }
}

/*
 * Shows a HostLabelDropdown in the toolbar instead of a plain action button; STATUS_KEY carries a
 * StatusLabelUpdate, which gives the kind and the message for the label's status part.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent

/** The host's name in the toolbar, opening the host menu. */
class UnattendedHostMenuLabelAction : AnAction(), CustomComponentAction {
  /**
   * A new component is built for each presentation and place the action appears in.
   */
  override fun createCustomComponent(presentation: Presentation, place: String): JComponent = HostLabelDropdown(this, place, presentation)

  companion object {
    const val ACTION_PLACE = "UnattendedHostMenu"
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenu.status")
  }
}

package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate.StatusType
import javax.swing.JLabel

/** The status part of the host label: hidden while there is nothing to report. */
open class StatusLabel : JLabel() {
  init {
    // Hidden until an update with a type other than NONE arrives.
    isVisible = false
  }

  fun updateStatus(statusType: StatusType, message: String?) {
    icon = when (statusType) {
      StatusType.NONE -> null
      StatusType.WARNING -> AllIcons.General.NotificationWarning
      StatusType.ERROR -> AllIcons.General.NotificationError
    }
    toolTipText = message
    // Visibility follows the type alone: with NONE, a message still sets the tooltip, but the
    // label stays hidden.
    isVisible = statusType != StatusType.NONE
  }
}

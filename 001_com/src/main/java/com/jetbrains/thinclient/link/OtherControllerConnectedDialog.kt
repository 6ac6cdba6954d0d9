package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.ui.ControllerConnectionNotifications

/**
 * Shows the "other controller connected" dialog; closing it terminates the [loop].
 */
internal class OtherControllerConnectedDialog(private val loop: LinkConnectionLoop) {

  fun show() {
    ControllerConnectionNotifications.showOtherControllerConnectedDialog(
      closeConnection = { loop.terminate() },
    )
  }
}

/*
 * Each method shows an error dialog and runs the given close callback only after that dialog call
 * returns, so the connection stays open while the message is shown.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.ui.Messages
import com.jetbrains.thinclient.PlatformFrontendSplitBundle

/** Tells the user why the controller's connection ends, then ends it. */
object ControllerConnectionNotifications {
  fun showOtherControllerConnectedDialog(closeConnection: () -> Unit) {
    Messages.showErrorDialog(PlatformFrontendSplitBundle.message(""), PlatformFrontendSplitBundle.message(""))
    closeConnection()
  }

  /**
   * The caller's errorTitle becomes the dialog's title.
   */
  fun showRemoteDevErrorDialog(errorTitle: String, closeConnection: () -> Unit) {
    Messages.showErrorDialog(PlatformFrontendSplitBundle.message(""), errorTitle)
    closeConnection()
  }
}

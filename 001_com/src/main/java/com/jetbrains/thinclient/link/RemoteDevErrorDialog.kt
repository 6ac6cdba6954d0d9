package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.error.RemoteDevError
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications

/**
 * Shows the remote dev error dialog for [e], which must be a [RemoteDevError];
 * closing the dialog terminates the [loop].
 */
internal class RemoteDevErrorDialog(private val e: Throwable, private val loop: LinkConnectionLoop) {

  fun show() {
    val errorTitle = (e as RemoteDevError).errorTitle()
    ControllerConnectionNotifications.showRemoteDevErrorDialog(
      errorTitle = errorTitle,
      closeConnection = { loop.terminate() },
    )
  }
}

package com.intellij.cwm.connect.progress

import com.intellij.cwm.connection.ui.ConnectionListener
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog

// A guest's connection attempt: its events go to the progress dialog through the factory's listener.
class ConnectionFlow(dialog: CWMConnectionProgressDialog) {
  /**
   * Created once per flow, so all of this flow's events reach the given dialog.
   */
  val listener: ConnectionListener = ConnectionListenerFactory.newListener(dialog)
}

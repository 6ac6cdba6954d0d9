/*
 * Handles a required restart on the frontend. A guest process shows the standard restart dialog. A
 * non-guest process asks the backend to restart over the session's protocol instead. If no
 * frontend session exists, it falls back to the local dialog.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.ui.RestartDialog
import com.intellij.util.ui.RestartDialogImpl
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import com.jetbrains.thinclient.pluginsSync.ThinClientPluginSyncProtocolHelper

private val logger = logger<FrontendRestartDialog>()

class FrontendRestartDialog : RestartDialog {
  override fun showRestartRequired() {
    if (!FrontendProcessInfo.isGuest) {
      val session: ClientAppSession? = getFrontendAppSessionOrNull()
      // Without a session there is no protocol to reach the backend. The case is logged as an
      // error, and the user still gets the local dialog.
      if (session == null) {
        logger.error("")
        RestartDialogImpl.showRestartRequired()
        return
      }

      // In split mode the restart is performed by the backend
      ThinClientPluginSyncProtocolHelper.requestBackendRestart(session.getProtocol(), true)
    } else {
      RestartDialogImpl.showRestartRequired()
    }
  }
}

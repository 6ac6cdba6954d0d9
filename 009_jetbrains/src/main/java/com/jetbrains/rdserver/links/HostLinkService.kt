package com.jetbrains.rdserver.links

import com.intellij.openapi.application.ApplicationManager
import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection

/** Hands the join links of this host to the user: onto the clipboard where there is one. */
class HostLinkService {
  companion object {
    fun getInstance(): HostLinkService = ApplicationManager.getApplication().getService(HostLinkService::class.java)
  }

  fun copyLinkToClipboard(httpsLink: String, gatewayLink: String) {
    // Without a display there is no clipboard, and getSystemClipboard would throw
    // HeadlessException, so the links are dropped.
    if (GraphicsEnvironment.isHeadless()) return
    // The two links go in as two lines, the https one first.
    Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection("$httpsLink\n$gatewayLink"), null)
  }
}

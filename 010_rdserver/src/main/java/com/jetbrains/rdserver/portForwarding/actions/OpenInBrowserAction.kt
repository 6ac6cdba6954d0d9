/*
 * Opens a forwarded port in the browser.
 */
package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.ide.BrowserUtil
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration

internal object OpenInBrowserAction {
  fun openInBrowser(port: ForwardedPort) {
    val configuration = port.configuration
    val url = if (configuration is PortConfiguration.UrlExposure) configuration.exposedUrl
              else "http://localhost:${port.counterpartPortNumber}"
    BrowserUtil.browse(url)
  }
}

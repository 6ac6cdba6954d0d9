package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property

/** A back-end port reachable through an exposed url; the url stands where a local port would. */
class ForwardedExposedPortUiData(lifetime: Lifetime, port: ForwardedPort?) : ForwardedPortUiData(lifetime, port) {
  /**
   * Empty when the port is null or its configuration is not UrlExposure. The url is read once, so
   * later changes do not update it.
   */
  override val localPortValueProperty: Property<String> =
    Property((port?.configuration as? PortConfiguration.UrlExposure)?.exposedUrl ?: "")
}

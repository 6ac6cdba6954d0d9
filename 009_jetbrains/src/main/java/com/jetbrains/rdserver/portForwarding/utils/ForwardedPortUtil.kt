package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration

object ForwardedPortUtil {
  /** Label of the TCP ports that the back end forwards for itself; the user does not see them. */
  const val NON_USER_PORT_LABEL: String = "non-user"

  /**
   * Both must hold: the port is a TCP forwarding and has the label. A labelled port of any other
   * kind counts as a user port.
   */
  fun isNonUserTcpPort(port: ForwardedPort): Boolean =
    port.configuration is PortConfiguration.TcpForwarding && NON_USER_PORT_LABEL in port.labels
}

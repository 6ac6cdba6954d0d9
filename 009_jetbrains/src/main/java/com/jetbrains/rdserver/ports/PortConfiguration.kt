package com.jetbrains.rdserver.ports

/** Where a back end listens: [HostPort] for a host started by hand, [RemotePort] for a remote-mode host. */
sealed interface PortConfiguration

sealed interface HostPort : PortConfiguration

sealed interface RemotePort : PortConfiguration

/** One given port; 0 lets the system pick a free one. */
data class FixedPort(val port: Int) : HostPort, RemotePort

object RemoteDefaults {
  /**
   * Both defaults use port 0, so the system picks a free port.
   */
  val DEFAULT_PORT: PortConfiguration = FixedPort(0)
  val HOST_UNATTENDED: RemotePort = FixedPort(0)
}

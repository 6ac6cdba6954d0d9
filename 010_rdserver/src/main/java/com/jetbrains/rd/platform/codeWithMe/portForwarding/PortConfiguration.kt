package com.jetbrains.rd.platform.codeWithMe.portForwarding

/**
 * A port is either exposed by url or forwarded over TCP; the checks below tell the kinds apart by
 * type and flags.
 */
interface PortConfiguration {
  /** The port is reachable through an exposed url. */
  open class UrlExposure(val exposedUrl: String) : PortConfiguration

  /** The port is forwarded over TCP in the given direction, for all clients or for one client. */
  open class TcpForwarding(val type: PortDirectionType, val isPerClient: Boolean) : PortConfiguration
}

fun isExposedPort(configuration: PortConfiguration): Boolean = configuration is PortConfiguration.UrlExposure

/**
 * A global forwarding is shared by all clients and matches whatever its direction.
 */
fun isGlobalForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PortConfiguration.TcpForwarding && !configuration.isPerClient

/**
 * Per-client forwardings are split by direction; a global one matches neither of these checks.
 */
fun isPerClientDirectForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PortConfiguration.TcpForwarding && configuration.isPerClient && configuration.type == PortDirectionType.DIRECT

fun isPerClientReversedForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PortConfiguration.TcpForwarding && configuration.isPerClient && configuration.type == PortDirectionType.REVERSED

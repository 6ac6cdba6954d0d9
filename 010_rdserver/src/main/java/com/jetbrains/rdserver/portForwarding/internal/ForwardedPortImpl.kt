/*
 * Holds a forwarded port's numbers, labels, configuration and presentation, plus a validity flag.
 * Instances are made only through create, which works out the counterpart number from the
 * configuration.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl

/**
 * The constructor is private, so every instance gets its counterpart through create.
 */
internal class ForwardedPortImpl private constructor(
  override val targetPortNumber: Int,
  override val counterpartPortNumber: Int,
  override val labels: Set<String>,
  override val configuration: PortConfiguration,
  override val presentation: PortPresentation,
) : ForwardedPort {
  /**
   * Volatile, so a change is seen on all threads; a new port starts valid.
   */
  @Volatile
  private var valid = true

  val isValid: Boolean get() = valid

  fun setValid(value: Boolean) {
    valid = value
  }

  companion object {
    fun create(portNumber: Int, labels: Set<String>, configuration: PortConfiguration, presentation: PortPresentation): ForwardedPortImpl {
      // per-client ports name the port on the client side, the others use the same number on both sides
      val counterpart = when (configuration) {
        is PerClientTcpForwardingConfigurationImpl -> configuration.attributes.preferredPortNumber
        is PerClientTcpReversedForwardingConfigurationImpl -> configuration.attributes.preferredPortNumber
        else -> portNumber
      }
      // Target 8080 with a per-client preferred port 3000 gives counterpart 3000; any other
      // configuration gives 8080 on both sides.
      return ForwardedPortImpl(portNumber, counterpart, labels, configuration, presentation)
    }
  }
}

/*
 * Narrows the application's PortForwardingManager service to this implementation and exposes
 * direct-port creation, with no labels by default.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

/** The application's port forwarding manager. */
internal class PortForwardingManagerService : PortForwardingManagerImpl() {
  /** Creates a direct port; must be called on the EDT. */
  fun tryCreatePort(portNumber: Int, configuration: PortConfiguration, presentation: PortPresentation, labels: Set<String> = emptySet()): PortForwardingResult =
    createDirectPort(portNumber, configuration, presentation, labels)

  companion object {
    // The cast throws ClassCastException if another implementation is registered for the service.
    fun getInstance(): PortForwardingManagerService = service<PortForwardingManager>() as PortForwardingManagerService
  }
}

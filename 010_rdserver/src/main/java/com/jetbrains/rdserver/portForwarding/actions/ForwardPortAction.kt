/*
 * Checks whether a port is already forwarded, and forwards a suggested host port through the
 * application's port forwarding manager.
 */
package com.jetbrains.rdserver.portForwarding.actions

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rdserver.portForwarding.internal.PortForwardingManagerService

internal object ForwardPortAction {
  /**
   * Compares against each port's target number, not its counterpart.
   */
  fun isPortForwarded(port: Int): Boolean =
    PortForwardingManagerService.getInstance().getPorts().any { it.targetPortNumber == port }

  /** Forwards the suggested port directly to the clients; null when it cannot be forwarded. */
  fun forwardPortForSuggestion(suggestion: Suggestion, project: Project): ForwardedPort? {
    // Passes false for the flag that the per-client configurations set to true.
    val configuration = PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, false)
    val result = PortForwardingManagerService.getInstance()
      .tryCreatePort(suggestion.suggestedHostPort, configuration, PortPresentation(null, null))
    // Any result other than Success yields null.
    return (result as? PortForwardingResult.Success)?.port
  }
}

/*
 * Persistent state of the connection settings widget, holding five duration settings that each
 * start at zero milliseconds. It also keeps whether each of its three panels is expanded, and all
 * three start open.
 */
package com.intellij.platform.split.connection.controlCenterTab.state

import com.intellij.openapi.components.BaseState

class ConnectionConfigurationWidgetState : BaseState() {
  var delayPingDirect by property(ConnectionConfigDurationStateProperty())
  var delayPingUi by property(ConnectionConfigDurationStateProperty())
  var connectionIdleTimeout by property(ConnectionConfigDurationStateProperty())
  var pingsInterval by property(ConnectionConfigDurationStateProperty())
  var transportLifetimeTerminationDelay by property(ConnectionConfigDurationStateProperty())
  var pingPanelExpanded by property(true)
  var connectionStatePanelExpanded by property(true)
  var connectionConfigPanelExpanded by property(true)
}

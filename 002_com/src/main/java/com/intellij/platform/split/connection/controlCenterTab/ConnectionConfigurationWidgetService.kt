package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState

/** Whether the connection tab is shown and switched on, and its saved state. */
class ConnectionConfigurationWidgetService {
  /**
   * Volatile, so a toggle made on one thread is seen on others.
   */
  @Volatile
  var isEnabled: Boolean = false

  /**
   * Always true.
   */
  val isAvailable: Boolean
    get() = true

  val state: ConnectionConfigurationWidgetState = ConnectionConfigurationWidgetState()
}

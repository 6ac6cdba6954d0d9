package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.reactive.Property
import javax.swing.Icon

/** The state of a row's server socket and the icon shown for it. */
class ForwardedPortStatus {
  /**
   * Both start null: state stays null until updateStateDependentData sets it, and nothing here
   * sets the icon.
   */
  val state: Property<ServerSocketPortState?> = Property(null)
  val icon: Property<Icon?> = Property(null)
}

/*
 * Each shown value is seeded from the port when one is given and is empty text otherwise. The
 * socket state lives in a separate status object.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property

/** One row of the port-forwarding tab: the values shown and edited, bound to its forwarded port once there is one. */
sealed class ForwardedPortUiData(val lifetime: Lifetime, port: ForwardedPort?) {
  val forwardedPortProperty: Property<ForwardedPort?> = Property(port)
  val nameProperty: Property<String> = Property(port?.presentation?.name ?: "")
  val descriptionProperty: Property<String> = Property(port?.presentation?.description ?: "")
  /**
   * A null port gives an empty string; target port 8080 shows as "8080".
   */
  val remotePortValueProperty: Property<String> = Property(port?.targetPortNumber?.toString() ?: "")
  /**
   * Open so that ForwardedExposedPortUiData can show its url here instead of the counterpart port.
   */
  open val localPortValueProperty: Property<String> = Property(port?.counterpartPortNumber?.toString() ?: "")
  val tooltipProperty: Property<String?> = Property(null)
  val isReadOnlyProperty: Property<Boolean> = Property(false)
  val statusProperty: ForwardedPortStatus = ForwardedPortStatus()

  val name: String
    get() = nameProperty.value

  /**
   * Sets only the state; the status icon is left as it is.
   */
  fun updateStateDependentData(state: ServerSocketPortState) {
    statusProperty.state.set(state)
  }

  /**
   * For example, ForwardedDirectPortUiData(8080 -> 18080), with an exposed row showing its url on
   * the right.
   */
  override fun toString(): String = "${javaClass.simpleName}(${remotePortValueProperty.value} -> ${localPortValueProperty.value})"
}

/*
 * Checks PortForwardingTabState's lists of UI port data. Each added port lands in the list for its
 * kind. allForwardedPorts lists reverse, then direct, then exposed ports, whatever the insertion
 * order, and index-based removal counts across that combined order.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedDirectPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedExposedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedReversePortUiData
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class PortForwardingTabStateTest {
  @Test
  fun `ports go to the list of their kind, all are listed, and removal by index counts across the lists`() {
    val state = PortForwardingTabState()
    val direct = ForwardedDirectPortUiData(Lifetime.Eternal, null)
    val reverse = ForwardedReversePortUiData(Lifetime.Eternal, null)
    val exposed = ForwardedExposedPortUiData(Lifetime.Eternal, null)
    state.addForwardedPorts(listOf(exposed, direct, reverse))
    assertEquals(listOf(reverse), state.reverseForwardPorts.toList())
    assertEquals(listOf(reverse, direct, exposed), state.allForwardedPorts.toList())

    // Index 1 in reverse, direct, exposed is the direct port. After that removal only two ports
    // remain, so index 2 is out of range and yields null.
    assertEquals(direct, state.removeForwardedPortAt(1))
    assertNull(state.removeForwardedPortAt(2))
    // Removal by value leaves the exposed port in place.
    state.removeForwardedPort(reverse)
    assertEquals(listOf(exposed), state.allForwardedPorts.toList())
  }
}

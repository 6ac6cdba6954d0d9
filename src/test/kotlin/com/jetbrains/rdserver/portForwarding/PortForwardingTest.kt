/*
 * Tests ForwardedPortsFilter's list queries and PortForwardingManagerService's guards on four
 * ports: a global direct TCP port, a per-client direct port, a per-client reversed port and a URL
 * exposure. Backend queries match direct ports by target number and reversed ports by counterpart;
 * frontend queries do the opposite. Exposures fall in neither direction. On the Swing event thread
 * the manager rejects port creation while forwarding is disabled. Off that thread, creation throws
 * IllegalStateException.
 */
package com.jetbrains.rdserver.portForwarding

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.portForwarding.internal.PortForwardingManagerService
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientPortAttributes
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.SwingUtilities

class PortForwardingTest {
  /**
   * Minimal ForwardedPort that holds the two port numbers and a configuration, with no labels and
   * an empty presentation.
   */
  private class Port(
    override val targetPortNumber: Int,
    override val counterpartPortNumber: Int,
    override val configuration: PortConfiguration,
  ) : ForwardedPort {
    override val labels: Set<String> = emptySet()
    override val presentation = PortPresentation(null, null)
  }

  /**
   * Backend target 8080, the same number as the reversed port's counterpart, so the backend query
   * for 8080 matches both.
   */
  private val global = Port(8080, 18080, PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, false))
  private val perClientDirect = Port(3000, 13000, PerClientTcpForwardingConfigurationImpl(PerClientPortAttributes(13000)))
  /**
   * Reversed port: target 5005 is its frontend side and counterpart 8080 is its backend side.
   */
  private val reversed = Port(5005, 8080, PerClientTcpReversedForwardingConfigurationImpl(PerClientPortAttributes(8080)))
  /**
   * Equal target and counterpart numbers, yet it shows up in no direction-filtered result.
   */
  private val exposed = Port(9000, 9000, PortConfiguration.UrlExposure("https://example.invalid"))
  private val ports = listOf(global, perClientDirect, reversed, exposed)

  @Test
  fun `filter splits ports by direction and leaves exposed ones out`() = with(ForwardedPortsFilter) {
    // Results keep the order of the input list.
    assertEquals(listOf(global, perClientDirect), ports.filterPortsByDirection(PortDirectionType.DIRECT))
    assertEquals(listOf(reversed), ports.filterPortsByDirection(PortDirectionType.REVERSED))
  }

  @Test
  fun `backend side is the target of direct ports and the counterpart of reversed ones`() = with(ForwardedPortsFilter) {
    assertEquals(listOf(global, reversed), ports.filterBackendForwardedPorts(8080))
    assertEquals(listOf(reversed), ports.filterFrontendForwardedPorts(5005))
    // For a direct port the counterpart, 13000 here, is the frontend side.
    assertEquals(listOf(perClientDirect), ports.filterFrontendForwardedPorts(13000))
    assertEquals(listOf(reversed), ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.REVERSED, 8080))
    // 8080 is the reversed port's counterpart, not its target, so the target lookup is empty.
    assertEquals(emptyList<ForwardedPort>(), ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.REVERSED, 8080))
  }

  @Test
  fun `manager refuses ports while forwarding is off and answers queries on its empty list`() {
    val manager = PortForwardingManagerService()
    // Runs on the event thread, which tryCreatePort requires, so the failure seen is the
    // disabled-forwarding check.
    SwingUtilities.invokeAndWait {
      assertFalse(manager.isPortForwardingEnabled())
      val error = assertThrows(IllegalArgumentException::class.java) {
        manager.tryCreatePort(8080, global.configuration, global.presentation)
      }
      assertTrue(error.message!!.contains("not enabled"))
      // Removing a port the manager does not hold returns false rather than throwing.
      assertFalse(manager.removePort(global))
      assertEquals(emptyList<ForwardedPort>(), manager.getPorts())
      assertEquals(emptyList<ForwardedPort>(), manager.getPorts("label"))
      // Setting portForwardingEnabled is what flips isPortForwardingEnabled.
      manager.portForwardingEnabled.set(true)
      assertTrue(manager.isPortForwardingEnabled())
    }
  }

  @Test
  fun `manager creates ports on the event thread only`() {
    val manager = PortForwardingManagerService()
    // Called from the test thread, the exception is IllegalStateException rather than the
    // disabled-forwarding IllegalArgumentException, so the thread check comes first.
    assertThrows(IllegalStateException::class.java) { manager.tryCreatePort(8080, global.configuration, global.presentation) }
  }
}

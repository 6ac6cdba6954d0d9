/*
 * Tests the thin client's network latency tracker and its collect-logs action. The connection
 * state set through ActionRunner.setConnectionState is global: the tracker reports
 * NoConnectionToHost unless connected, and the action's icon depends on it. cleanUp therefore
 * resets it to NotConnected and ends the tracker lifetime after each test. The log tests point
 * host.log.path at a temporary folder holding one idea.log and inspect the resulting zip. They get
 * its path either from collectLogs' return value or from the message the action prints to
 * System.err.
 */
package com.jetbrains.thinclient

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.diagnostics.ClientCollectZippedLogsWithRemoteAction
import com.jetbrains.thinclient.diagnostics.NetworkLatencyTracker
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency
import com.jetbrains.thinclient.session.actions.ActionRunner
import com.jetbrains.thinclient.session.timing.NetworkTimings
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path
import java.util.zip.ZipFile
import kotlin.io.path.writeText
import kotlin.time.Duration.Companion.milliseconds

class DiagnosticsTest {
  /**
   * Owns the trackers a test creates; cleanUp terminates it so nothing they start keeps running.
   */
  private val lifetime = LifetimeDefinition()

  @AfterEach
  fun cleanUp() {
    lifetime.terminate()
    ActionRunner.setConnectionState(ConnectionStateKind.NotConnected)
  }

  @Test
  fun `latency is shown while connected and turns stale after the ping delay`() {
    // A short ping delay lets the Connected value go stale well inside the five-second polling
    // window.
    NetworkTimings.instance.pingDelay = 50.milliseconds
    ActionRunner.setConnectionState(ConnectionStateKind.Connected)
    val tracker = NetworkLatencyTracker(lifetime)
    tracker.reportNetworkLatency(42)
    // While connected, the latest report shows as Connected until the ping delay passes without a
    // new one.
    assertEquals(ThinClientNetworkLatency.Connected(42), tracker.networkLatency.value)
    val deadline = System.currentTimeMillis() + 5000
    // Polls every 10 ms for up to 5 s rather than sleeping a fixed time.
    while (tracker.networkLatency.value !is ThinClientNetworkLatency.NoValueFromGateway && System.currentTimeMillis() < deadline) Thread.sleep(10)
    // The stale value still carries the last latency, 42.
    assertEquals(ThinClientNetworkLatency.NoValueFromGateway(42), tracker.networkLatency.value)
  }

  @Test
  fun `no connection or a negative latency means no connection to the host`() {
    val tracker = NetworkLatencyTracker(lifetime)
    // No Connected state has been set, so even a positive latency reads as no connection.
    tracker.reportNetworkLatency(10)
    assertSame(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
    ActionRunner.setConnectionState(ConnectionStateKind.Connected)
    // A negative latency counts as no connection even while connected.
    tracker.reportNetworkLatency(-1)
    assertSame(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
  }

  @Test
  fun `collect-logs action zips the client's log folder`(@TempDir logDir: Path) = runBlocking {
    logDir.resolve("idea.log").writeText("line")
    System.setProperty("host.log.path", logDir.toString())
    try {
      // With true the call returns a zip whose only entry is idea.log; with false it returns null.
      val zip = ClientCollectZippedLogsWithRemoteAction().collectLogs(null, true)!!
      ZipFile(zip).use { assertEquals(listOf("idea.log"), it.entries().toList().map { e -> e.name }) }
      assertNull(ClientCollectZippedLogsWithRemoteAction().collectLogs(null, false))
    }
    finally {
      // Cleared so the log path does not leak into other tests.
      System.clearProperty("host.log.path")
    }
  }

  @Test
  fun `collect-logs action shows the user where the zip is`(@TempDir logDir: Path) {
    logDir.resolve("idea.log").writeText("line")
    System.setProperty("host.log.path", logDir.toString())
    val err = System.err
    val shown = ByteArrayOutputStream()
    // Captures stderr with autoflush, so each message is visible to the polling loop at once.
    System.setErr(PrintStream(shown, true))
    try {
      ClientCollectZippedLogsWithRemoteAction().actionPerformed(AnActionEvent("MainMenu", Presentation(), null))
      val deadline = System.currentTimeMillis() + 5000
      while (".zip" !in shown.toString() && System.currentTimeMillis() < deadline) Thread.sleep(10)
      // The zip path is whatever follows the first ": " in the printed message.
      val zip = shown.toString().substringAfter(": ").trim()
      ZipFile(zip).use { assertEquals(listOf("idea.log"), it.entries().toList().map { e -> e.name }) }
    }
    finally {
      // Restores the real stderr even when an assertion fails.
      System.setErr(err)
      System.clearProperty("host.log.path")
    }
  }

  @Test
  fun `collect-logs action shows its icon unless connected outside the host menu`() {
    val action = ClientCollectZippedLogsWithRemoteAction()
    val offline = AnActionEvent("MainMenu", Presentation(), null)
    action.update(offline)
    // While not connected, the Preview icon is shown in any place.
    assertSame(AllIcons.Actions.Preview, offline.presentation.icon)

    ActionRunner.setConnectionState(ConnectionStateKind.Connected)
    val inMenu = AnActionEvent("MainMenu", Presentation(), null)
    action.update(inMenu)
    // Connected in an ordinary menu place: no icon.
    assertNull(inMenu.presentation.icon)
    val inHostMenu = AnActionEvent(UnattendedHostMenuLabelAction.ACTION_PLACE, Presentation(), null)
    action.update(inHostMenu)
    // Connected but in the unattended-host menu place: the icon is shown again.
    assertSame(AllIcons.Actions.Preview, inHostMenu.presentation.icon)
  }
}

/*
 * Checks the jobs that end a session or a link connection loop: a forced disconnect, the dialog
 * about another controller, and the remote error dialog. The first test uses the same
 * async-and-yield steps as the termination tests, so the client signal lookup has started before
 * forceDisconnect runs. The dialog tests show each dialog directly and then read the loop's
 * isTerminated flag.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.error.RemoteDevError
import com.jetbrains.thinclient.link.LinkConnectionLoop
import com.jetbrains.thinclient.link.OtherControllerConnectedDialog
import com.jetbrains.thinclient.link.RemoteDevErrorDialog
import com.jetbrains.thinclient.session.actions.ActionRunner
import com.jetbrains.thinclient.termination.ClientDisconnectedAction
import com.jetbrains.thinclient.termination.ClientSignalCustomizer
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.yield
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SessionLinkJobsTest {
  @Test
  fun `a forced disconnect (host session's project close) ends the session as disconnected by the client`() = runBlocking {
    val action = async { ClientSignalCustomizer().getTerminationActionSuspending() }
    repeat(5) { yield() }
    DisconnectHelper.forceDisconnect()
    assertInstanceOf(ClientDisconnectedAction::class.java, action.await()).runAfterTermination()
    assertEquals(ClientInfo.CLIENT_DISCONNECTED, ActionRunner.lastReason?.info)
  }

  @Test
  fun `closing the other-controller dialog ends the link loop`() {
    val loop = LinkConnectionLoop("user", "test-flow")
    OtherControllerConnectedDialog(loop).show()
    assertTrue(loop.isTerminated)
  }

  @Test
  fun `the error dialog shows a remote error and ends the loop, any other failure is refused`() {
    val loop = LinkConnectionLoop("user", "test-flow")
    // A plain IllegalStateException is not a RemoteDevError. Showing it must throw
    // ClassCastException and leave the loop running.
    assertThrows<ClassCastException> { RemoteDevErrorDialog(IllegalStateException(), loop).show() }
    assertFalse(loop.isTerminated)
    // A minimal remote error with a fixed text, enough for the dialog to show it.
    val error = object : RemoteDevError(ClientInfo.CONNECTION_PROBLEM, null) {
      override fun getText() = "text"
    }
    RemoteDevErrorDialog(error, loop).show()
    assertTrue(loop.isTerminated)
  }
}

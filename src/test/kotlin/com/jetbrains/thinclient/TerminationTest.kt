/*
 * Checks that termination signals from the server model and the client model are turned into
 * termination actions. Each test starts the suspending lookup with async and yields a few times
 * before firing the signal. This lets the lookup run up to its first suspension before the signal
 * fires. The test then awaits the action and checks it.
 */
package com.jetbrains.thinclient

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.session.ClientInfo
import com.jetbrains.thinclient.session.ClientSignals
import com.jetbrains.thinclient.session.ServerSignals
import com.jetbrains.thinclient.session.actions.ActionRunner
import com.jetbrains.thinclient.termination.ClientSignalCustomizer
import com.jetbrains.thinclient.termination.ServerSignalCustomizer
import com.jetbrains.thinclient.termination.TerminationAction
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class TerminationTest {
  @Test
  fun `server's terminated signal becomes the client-disconnected action, which ends the session`() = runBlocking {
    // Setting Connected first means the NotConnected asserted at the end shows that the action
    // changed the state.
    ActionRunner.setConnectionState(ConnectionStateKind.Connected)
    val action = async { ServerSignalCustomizer().getTerminationActionSuspending() }
    // runBlocking runs on a single thread, so the async block only makes progress while this
    // coroutine yields. Five yields give it room to reach its wait.
    repeat(5) { yield() }
    ServerSignals.model.terminated.fire(Unit)
    action.await().runAfterTermination()
    assertEquals(ClientInfo.CLIENT_DISCONNECTED, ActionRunner.lastReason?.info)
    assertEquals(ConnectionStateKind.NotConnected, ActionRunner.connectionState.value)
  }

  @Test
  fun `client signal customizer answers the action the client fired`() = runBlocking {
    val fired = object : TerminationAction {
      override val message = "m"
      override suspend fun runAfterTermination() {}
    }
    val action = async { ClientSignalCustomizer().getTerminationActionSuspending() }
    repeat(5) { yield() }
    ClientSignals.model.terminationAction.fire(fired)
    assertSame(fired, action.await())
  }
}

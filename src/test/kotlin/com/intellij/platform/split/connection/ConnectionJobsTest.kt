/*
 * Tests TrafficMeter's byte counters and per-second rates, and
 * SplitConnectionManager.awaitConnected over a reactive connection-state property wrapped in
 * SplitConnectionService. The meter adds up byte counts, and update computes rates from the bytes
 * since the previous update. The awaiter suspends until the property holds ConnectedState and then
 * returns that value.
 */
package com.intellij.platform.split.connection

import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.ConnectionStateValue
import com.intellij.platform.split.connection.property.DisconnectedState
import com.intellij.platform.split.connection.socket.SplitConnectionManager
import com.intellij.platform.split.connection.socket.SplitConnectionService
import com.intellij.platform.split.connection.state.metrics.TrafficMeter
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectionJobsTest {
  @Test
  fun `traffic meter counts bytes and rates them per second`() {
    val meter = TrafficMeter()
    meter.addReadBytes(1000)
    meter.addWrittenBytes(500)
    // A negative amount must leave the written total at 500.
    meter.addWrittenBytes(-7)
    assertEquals(1000, meter.getReadBytes())
    assertEquals(500, meter.getWrittenBytes())

    // The sleep gives update a nonzero interval. 1000 bytes over at least 20 ms caps the read rate
    // at 50,000 per second, and 500 bytes caps the write rate at 25,000.
    Thread.sleep(20)
    meter.update()
    assertTrue(meter.readRate in 1..50_000, "read rate ${meter.readRate}")
    assertTrue(meter.writeRate in 1..25_000, "write rate ${meter.writeRate}")

    // No bytes arrive between the two updates, so both rates fall to zero; a rate covers only the
    // latest interval.
    Thread.sleep(5)
    meter.update()
    assertEquals(0, meter.readRate)
    assertEquals(0, meter.writeRate)
  }

  @Test
  fun `connected-state awaiter waits while the connection is disconnected`() = runBlocking {
    val state = Property<ConnectionStateValue>(DisconnectedState)
    val manager = SplitConnectionManager(SplitConnectionService(state))
    // UNDISPATCHED runs awaitConnected up to its first suspension immediately, so isCompleted is
    // checked while it is already waiting.
    val waiting = async(start = CoroutineStart.UNDISPATCHED) { manager.awaitConnected() }
    assertFalse(waiting.isCompleted)
    state.set(ConnectedState)
    // Setting the property must resume the waiter. The timeout turns a missed notification into a
    // failure instead of a hang.
    assertSame(ConnectedState, withTimeout(5_000) { waiting.await() })
  }

  @Test
  fun `connected-state awaiter returns at once when already connected`() = runBlocking {
    val manager = SplitConnectionManager(SplitConnectionService(Property<ConnectionStateValue>(ConnectedState)))
    assertSame(ConnectedState, withTimeout(5_000) { manager.awaitConnected() })
  }
}

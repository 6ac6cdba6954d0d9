/*
 * Describes a TURN relay client whose socket maps channel numbers to bound peers. An allocation
 * and each peer carry a refresh deadline in epoch milliseconds, and their isRefreshRequired turns
 * true once the wall clock reaches it. refreshAllocation and channelBind may fail with TurnError.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import org.ice4j.TransportAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicBoolean

/** A client of a TURN relay: its allocation and the peers bound to channels of its [socket]. */
abstract class TurnClient(val socket: TurnSocket) {
  /**
   * Atomic, so several threads can read and flip it consistently.
   */
  val isKeepAliveThreadRunning = AtomicBoolean(false)

  abstract fun getActiveAllocationOrNull(): TurnAllocation?

  @Throws(TurnError::class)
  abstract fun refreshAllocation()

  @Throws(TurnError::class)
  abstract fun channelBind(channelNumber: Int, peer: TransportAddress)

  companion object {
    val logger: Logger = Logger.getInstance(TurnClient::class.java)
  }
}

class TurnAllocation(val relayedAddress: TransportAddress, val lifetime: Lifetime, private val refreshAtMillis: Long) {
  /**
   * Compares with System.currentTimeMillis(), so a clock set back delays the refresh; at exactly
   * refreshAtMillis it already answers true.
   */
  val isRefreshRequired: Boolean
    get() = System.currentTimeMillis() >= refreshAtMillis
}

class TurnPeer(val channelNumber: Int, val peerAddress: InetSocketAddress, private val refreshAtMillis: Long) {
  val isRefreshRequired: Boolean
    get() = System.currentTimeMillis() >= refreshAtMillis
}

interface TurnSocket {
  fun getPeersByChannel(): Map<Int, TurnPeer>
}

class TurnError(message: String) : Exception(message)

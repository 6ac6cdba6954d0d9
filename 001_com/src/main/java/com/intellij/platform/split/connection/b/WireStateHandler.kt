package com.intellij.platform.split.connection.b

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.client.session.TransportInfo
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

/** Holds a client's wire: the transport attached to it and the wire's state. */
open class WireStateHandler(val name: String, private val clientName: String, private val clientId: ClientId) {
  /**
   * A new handler stays disconnected until a transport is attached.
   */
  private val state = Property<WireState>(WireDisconnected.INSTANCE)

  /**
   * Volatile, so a transport attached on one thread is seen by resetAttempts on another.
   */
  @Volatile
  private var transport: TransportInfo? = null

  fun clientName(): String = clientName

  fun clientId(): ClientId = clientId

  /**
   * A read-only view; from outside, only attach changes the state.
   */
  fun wireState(): IPropertyView<WireState> = state

  /** Attaches an accepted transport; the wire is connected through it. */
  fun attach(transport: TransportInfo) {
    // The transport is stored before the state changes, so a listener of the connected state that
    // calls resetAttempts resets this transport.
    this.transport = transport
    state.set(WireConnected.INSTANCE)
  }

  /** The attached transport is in use: its connect attempts start again from the first. */
  fun resetAttempts() {
    // Does nothing while no transport is attached.
    transport?.setAttempt(0)
  }
}

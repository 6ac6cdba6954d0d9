/*
 * Sources may be registered at any time, and on each connect every one is asked, in registration
 * order, for endpoints to the host; connect joins all their lists into one TransportEndpoints.
 */
package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.client.session.Endpoint
import com.intellij.platform.split.connection.v.TransportEndpoints
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.Proxy

/** Finds the endpoints through which the host of [ConnectionSettings] is reached. */
internal object TransportConnector {
  private val sources = ArrayList<(Lifetime, ConnectionSettings, Proxy?) -> List<Endpoint>>()

  fun register(source: (Lifetime, ConnectionSettings, Proxy?) -> List<Endpoint>) {
    synchronized(sources) { sources.add(source) }
  }

  /**
   * Copies the list under the lock, so the sources run without holding it and a register call made
   * during a connect does not change that run.
   */
  suspend fun connect(lifetime: Lifetime, settings: ConnectionSettings, proxy: Proxy?): TransportEndpoints =
    TransportEndpoints(synchronized(sources) { sources.toList() }.flatMap { it(lifetime, settings, proxy) })
}

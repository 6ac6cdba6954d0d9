/*
 * Keeps one restart signal per protocol and fires it to ask the back end to restart.
 */
package com.jetbrains.thinclient.pluginsSync

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal
import java.util.Collections
import java.util.WeakHashMap

/** The plug-in sync requests the client sends its back end. */
object ThinClientPluginSyncProtocolHelper {
  /**
   * Weak keys let a protocol's signal go once nothing else holds the protocol.
   */
  private val restartRequests = Collections.synchronizedMap(WeakHashMap<IProtocol, Signal<Boolean>>())

  fun restartRequests(protocol: IProtocol): Signal<Boolean> = restartRequests.getOrPut(protocol) { Signal() }

  fun requestBackendRestart(protocol: IProtocol, restartImmediately: Boolean) {
    // The flag says whether the restart is immediate.
    restartRequests(protocol).fire(restartImmediately)
  }
}

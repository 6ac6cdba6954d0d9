/*
 * Binds a Transport to a suspending body, so callers pass only the coroutine scope when they
 * invoke it.
 */
package com.intellij.platform.rpc.split

import fleet.rpc.core.Transport
import kotlinx.coroutines.CoroutineScope

private class ConnectBlock(private val body: suspend (CoroutineScope, Transport) -> Any?, private val transport: Transport
) {

  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return body(scope, transport)
  }
}

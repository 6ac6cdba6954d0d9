// Stand-in for the remote-protocol framework: waits for a boolean property to become true.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun IPropertyView<Boolean>.nextTrueValue(): Boolean = suspendCancellableCoroutine { continuation ->
  val lifetime = LifetimeDefinition()
  continuation.invokeOnCancellation { lifetime.terminate() }
  advise(lifetime) { value ->
    if (value && lifetime.isAlive) {
      lifetime.terminate()
      continuation.resume(true)
    }
  }
}

// Stand-in for the remote-protocol framework: waits for the first value of a source that meets a condition.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean = { true }): T = suspendCancellableCoroutine { continuation ->
  val lifetime = LifetimeDefinition()
  continuation.invokeOnCancellation { lifetime.terminate() }
  advise(lifetime) { value ->
    if (condition(value) && lifetime.isAlive) {
      lifetime.terminate()
      continuation.resume(value)
    }
  }
}

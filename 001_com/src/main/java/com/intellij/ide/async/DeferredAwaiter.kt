package com.intellij.ide.async

import com.intellij.ide.remote.RuntimeFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class DeferredAwaiter(private val deferred: Deferred<*>) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    // While runtime flags are present the lambda hands back itself instead of awaiting
    if (RuntimeFlags.current() != null) {
      return this
    }
    return deferred.await()
  }
}

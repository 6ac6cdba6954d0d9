/*
 * Adapts a Runnable into a suspending CoroutineScope lambda; each invocation runs it once,
 * ignoring the scope.
 */
package com.intellij.ide.async

import kotlinx.coroutines.CoroutineScope

internal class RunnableLauncher(private val runnable: Runnable) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Runs synchronously without suspending; any exception propagates to the caller.
    runnable.run()
  }
}

/*
 * Suspends until the current client session's backend executor finishes the patch engine's last
 * queued request, with a time limit on the wait.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.platform.codeWithMe.patchEngine.getPatchEngineSynchronizationData
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeout

suspend fun awaitPatchEngine(timeout: Duration = 30.toDuration(DurationUnit.SECONDS)) {
  // No synchronization data in the coroutine context means there is nothing to await.
  val data = coroutineContext.getPatchEngineSynchronizationData() ?: return

  val executor = BackendAsyncRequestExecutor.getInstance(
    ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication())
  )

  // Past the timeout, withTimeout throws TimeoutCancellationException.
  withTimeout(timeout) {
    executor.awaitRequest(data.lastQueuedRequest)
  }
}

package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

/**
 * Runs [block] until this lifetime ends; then lets [softCancel] stop it, waits up to [timeout] for it to finish
 * and cancels it if it has not.
 */
fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(name: String,
                                                            timeout: Duration,
                                                            softCancel: (Job) -> Unit,
                                                            context: CoroutineContext,
                                                            block: suspend CoroutineScope.() -> Unit): Job {
  // Starts at once, independent of the lifetime; only the lifetime's termination stops it.
  val job = CoroutineScope(context + CoroutineName(name)).launch(block = block)
  onTermination {
    softCancel(job)
    // Blocks the terminating thread for up to timeout. withTimeoutOrNull gives null on timeout,
    // and the job is then cancelled outright.
    runBlocking { withTimeoutOrNull(timeout) { job.join() } } ?: job.cancel()
  }
  return job
}

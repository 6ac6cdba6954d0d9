// Stand-in for the IDE host's protocol layer: a coroutine on a background thread that is cancelled when the lifetime ends.
@file:JvmName("LaunchBackgroundKt")
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Lifetime.launchBackground(block: suspend CoroutineScope.() -> Unit): Job {
  val job = CoroutineScope(Dispatchers.Default).launch(block = block)
  onTermination { job.cancel() }
  return job
}

// Stand-in for the IDE host: reports the steps of a job's progress.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ProgressReporter(val size: Int) {
  /**
   * The text is ignored and no step is reported here, unlike the platform's reporter.
   */
  suspend fun <T> itemStep(text: String?, action: suspend CoroutineScope.() -> T): T = coroutineScope(action)
}

suspend fun <T> reportProgress(size: Int, action: suspend CoroutineScope.(ProgressReporter) -> T): T =
  coroutineScope { action(ProgressReporter(size)) }

suspend fun <T> indeterminateStep(text: String?, action: suspend CoroutineScope.() -> T): T = coroutineScope(action)

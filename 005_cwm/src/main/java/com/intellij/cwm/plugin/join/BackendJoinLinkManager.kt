package com.intellij.cwm.plugin.join

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import kotlinx.coroutines.delay
import java.net.URI

open class JoinLinkData(val link: URI)

// The project's current session and its join link.
class BackendJoinLinkManager {
  /**
   * Volatile so the latest session and link are seen across threads.
   */
  @Volatile var currentSessionId: String? = null
  @Volatile var joinLinkData: JoinLinkData? = null

  companion object {
    fun getInstance(project: Project): BackendJoinLinkManager = project.service()
  }
}

// Runs the action up to the given number of times, waiting longer by the factor after each failure.
suspend fun <T> withExponentialRetry(factor: Double, attempts: Int, action: suspend () -> T): T {
  // With factor 2 and 4 attempts, the waits are 100, 200 and 400 ms. The last attempt's failure
  // propagates, and 1 or fewer attempts still runs the action once.
  var wait = 100.0
  repeat(attempts - 1) {
    try {
      return action()
    }
    catch (e: Exception) {
      delay(wait.toLong())
      wait *= factor
    }
  }
  return action()
}

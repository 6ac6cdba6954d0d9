/*
 * Provides a suspending invoke on a CoroutineScope that returns at once, doing nothing.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

class WaitTreeModelReady {
  suspend operator fun CoroutineScope.invoke() {
  }

}

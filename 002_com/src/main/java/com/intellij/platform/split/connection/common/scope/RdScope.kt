/*
 * One shared scope on the default dispatcher with a supervisor job, so a failing child does not
 * cancel its siblings; context points to the IO dispatcher instead.
 */
package com.intellij.platform.split.connection.common.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The scope that connection work runs in. */
class RdScope {
  val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  companion object {
    private val instance = RdScope()

    val context: CoroutineContext = Dispatchers.IO

    fun getInstance(): RdScope = instance
  }
}

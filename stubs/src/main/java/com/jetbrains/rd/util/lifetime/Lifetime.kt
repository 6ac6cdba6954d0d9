// Stand-in for the remote-protocol framework: Lifetime.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Lifetime {
  companion object {
    @JvmStatic
    val Eternal: Lifetime = LifetimeDefinition()
  }

  private val actions = ArrayList<() -> Unit>()
  internal var alive = true

  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope -> onTermination { scope.cancel() } }
  }

  fun onTermination(action: () -> Unit) {
    synchronized(actions) {
      if (alive) { actions.add(action); return }
    }
    action()
  }

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!alive) return null
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  internal fun terminateActions() {
    val toRun = synchronized(actions) {
      if (!alive) return
      alive = false
      actions.toList().asReversed().also { actions.clear() }
    }
    toRun.forEach { it() }
  }
}

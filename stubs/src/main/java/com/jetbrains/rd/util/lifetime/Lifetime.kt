// Stand-in for the remote-protocol framework: a lifetime runs its termination actions (last first) when it ends.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class Lifetime {
  private val actions = ArrayList<() -> Unit>()

  @Volatile
  var isAlive: Boolean = true
    private set

  val isNotAlive: Boolean
    get() = !isAlive

  fun onTermination(action: () -> Unit) {
    synchronized(actions) {
      if (isAlive) {
        actions.add(action)
        return
      }
    }
    action()
  }

  fun onTerminationIfAlive(action: () -> Unit): Boolean = synchronized(actions) { if (isAlive) actions.add(action); isAlive }

  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!isAlive) return null
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope -> onTermination { scope.cancel() } }
  }

  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T =
    bracketIfAlive(opening, terminationAction) ?: throw kotlinx.coroutines.CancellationException("Lifetime is terminated")

  fun createNested(): LifetimeDefinition = LifetimeDefinition().also { nested -> onTermination { nested.terminate() } }

  protected fun terminateLifetime() {
    val toRun = synchronized(actions) {
      if (!isAlive) return
      isAlive = false
      actions.reversed().also { actions.clear() }
    }
    toRun.forEach { it() }
  }

  companion object {
    @JvmField
    val Eternal: Lifetime = Lifetime()

    val eternal: Lifetime
      get() = Eternal

    inline fun <T> using(block: (Lifetime) -> T): T {
      val definition = LifetimeDefinition()
      try {
        return block(definition)
      }
      finally {
        definition.terminate()
      }
    }
  }
}

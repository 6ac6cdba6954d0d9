// Stand-in for the remote-protocol framework's IDE layer: the engine that sends back-end changes to a client in sessions.
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdPatchItem
import kotlinx.coroutines.CompletableDeferred

class RdPatchEngine {
  class Session(val name: String) {
    val items = java.util.concurrent.CopyOnWriteArrayList<RdPatchItem>()
    private val completed = CompletableDeferred<Unit>()

    fun complete() {
      completed.complete(Unit)
    }

    suspend fun awaitCompleted() {
      completed.await()
    }
  }

  class AccumulatingSession(val session: Session)

  inner class ChangeScope {
    fun pushChange(item: RdPatchItem) {
      (currentSession ?: throw IllegalStateException("No patch session is open")).items.add(item)
    }
  }

  @Volatile
  var currentSession: Session? = null
    private set

  val currentChangeScope: ChangeScope = ChangeScope()

  fun openAccumulatingSession(accumulate: Boolean, name: String, session: ClientAppSession): AccumulatingSession =
    AccumulatingSession(Session(name).also { currentSession = it })

  fun closeCurrentSession(reason: String) {
    currentSession?.complete()
    currentSession = null
  }
}

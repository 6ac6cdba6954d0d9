package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.ConsoleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The consoles shown to a client, by the ids the client knows them under. */
class BackendConsoleInfoHost(private val session: ClientProjectSession) {
  private val consoles = ConcurrentHashMap<Int, ConsoleInfo>()
  /**
   * incrementAndGet runs before use, so the first id is 1, and ids are unique across threads.
   */
  private val nextId = AtomicInteger()

  fun getConsole(id: Int): ConsoleInfo? = consoles[id]

  /** Binds the console while [scope] is active and answers its id. */
  fun bindConsoleView(scope: CoroutineScope, consoleInfo: ConsoleInfo): Int {
    val id = nextId.incrementAndGet()
    consoles[id] = consoleInfo
    // Unbound when the scope's job completes; if the scope has no Job, the console stays bound.
    scope.coroutineContext[Job]?.invokeOnCompletion { consoles.remove(id) }
    return id
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendConsoleInfoHost = session.service()
  }
}

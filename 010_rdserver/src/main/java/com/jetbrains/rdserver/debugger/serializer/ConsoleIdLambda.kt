package com.jetbrains.rdserver.debugger.serializer

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ConsoleInfo
import com.jetbrains.rdserver.debugger.BackendConsoleInfoHost
import kotlinx.coroutines.CoroutineScope

class ConsoleIdLambda(
  private val projectSession: ClientProjectSession,
  private val lifetimeScope: CoroutineScope,
  private val consoleInfo: ConsoleInfo,
) {
  // Binds the console view to the lifetime scope and yields the console id
  suspend operator fun invoke(scope: CoroutineScope): Int =
    BackendConsoleInfoHost.getInstance(projectSession).bindConsoleView(lifetimeScope, consoleInfo)
}

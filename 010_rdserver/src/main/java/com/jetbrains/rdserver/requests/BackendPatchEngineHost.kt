package com.jetbrains.rdserver.requests

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.requests.RdPatchEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** The patch engine that sends one client the changes made on the back end, and the scope of its jobs. */
class BackendPatchEngineHost(private val session: ClientAppSession) : Disposable {
  /**
   * SupervisorJob stops one failed job from cancelling the others; dispose cancels all of them.
   */
  val scope: CoroutineScope = CoroutineScope(SupervisorJob())
  val engine: RdPatchEngine = RdPatchEngine()

  override fun dispose() {
    scope.cancel()
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost = session.service()
  }
}

/**
 * Shortcut to the engine held by this session's host service.
 */
fun ClientAppSession.getEngine(): RdPatchEngine = BackendPatchEngineHost.getInstance(this).engine

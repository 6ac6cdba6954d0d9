package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** The session of one remote client with one project; [solution] is the project model shared with the client. */
open class RemoteProjectSessionImpl(
  private val appSession: RemoteAppSessionImpl,
  private val project: Project,
  val solution: Solution,
  private val preloadedServices: List<Class<*>> = emptyList(),
) : ClientProjectSession {
  private val services = ConcurrentHashMap<Class<*>, Any>()
  /**
   * A child of the app session's job, so ending the app session cancels this scope too; the
   * SupervisorJob keeps one failing coroutine from cancelling the rest.
   */
  private val scope = CoroutineScope(SupervisorJob(appSession.scope.coroutineContext.job))

  init {
    // Registers with the app session on construction; dispose removes it again.
    appSession.projectSessionList.add(this)
  }

  override fun getProject(): Project = project

  override fun getAppSession(): ClientAppSession = appSession

  /**
   * Id and roles come from the app session, so every project session of one client agrees on them.
   */
  override fun getClientId(): ClientId = appSession.clientId

  override fun isController(): Boolean = appSession.isController

  override fun isGuest(): Boolean = appSession.isGuest

  override fun isLocal(): Boolean = false

  override fun isRemote(): Boolean = true

  override fun isOwner(): Boolean = false

  override fun dispose() {
    appSession.projectSessionList.remove(this)
    // Only Disposable services are disposed, then this scope is cancelled; the app session keeps
    // running.
    services.values.forEach { (it as? com.intellij.openapi.Disposable)?.dispose() }
    scope.cancel()
  }

  /** Services of a client's project session are made once for its client, with the session and a scope of their own. */
  override fun <T : Any?> getService(serviceClass: Class<T>): T = serviceClass.cast(services.computeIfAbsent(serviceClass) { cls ->
    ClientId.withClientId(clientId) { Main.createService(cls, "projectService", this, scope) }
  })

  /** Makes the services the client needs first, in the background of [scope]. */
  fun preloadServices(scope: CoroutineScope) {
    // One coroutine per class, so each service loads on its own; computeIfAbsent still makes each
    // only once, even if asked for again.
    for (serviceClass in preloadedServices) {
      scope.launch { getService(serviceClass) }
    }
  }
}

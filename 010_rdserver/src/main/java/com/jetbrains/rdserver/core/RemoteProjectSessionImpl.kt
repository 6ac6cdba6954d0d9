package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope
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

  init {
    appSession.projectSessionList.add(this)
  }

  override fun getProject(): Project = project

  override fun getAppSession(): ClientAppSession = appSession

  override fun getClientId(): ClientId = appSession.clientId

  override fun isController(): Boolean = appSession.isController

  override fun isGuest(): Boolean = appSession.isGuest

  override fun isLocal(): Boolean = false

  override fun isRemote(): Boolean = true

  override fun isOwner(): Boolean = false

  override fun dispose() {
    appSession.projectSessionList.remove(this)
    services.values.forEach { (it as? com.intellij.openapi.Disposable)?.dispose() }
  }

  override fun <T : Any?> getService(serviceClass: Class<T>): T = serviceClass.cast(services.computeIfAbsent(serviceClass) { cls ->
    val constructor = cls.declaredConstructors.firstOrNull { it.parameterCount == 1 && it.parameterTypes[0].isInstance(this) }
                      ?: cls.getDeclaredConstructor()
    constructor.isAccessible = true
    if (constructor.parameterCount == 1) constructor.newInstance(this) else constructor.newInstance()
  })

  /** Makes the services the client needs first, in the background of [scope]. */
  fun preloadServices(scope: CoroutineScope) {
    for (serviceClass in preloadedServices) {
      scope.launch { getService(serviceClass) }
    }
  }
}

package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The session of one remote client with the back-end application, served over [protocol]. */
open class RemoteAppSessionImpl(
  private val id: ClientId,
  private val displayName: String,
  val protocol: IProtocol,
  private val controller: Boolean = false,
) : ClientAppSession {
  /** Whether the client's connection is currently up. */
  val connected = Property(false)

  /**
   * Holds one instance per service class, made on first request.
   */
  private val services = ConcurrentHashMap<Class<*>, Any>()
  /**
   * A SupervisorJob, so one failing child coroutine does not cancel the others; project session
   * scopes are children of this one.
   */
  internal val scope = CoroutineScope(SupervisorJob())
  /**
   * Copy-on-write, so the list can be iterated while project sessions add or remove themselves.
   */
  internal val projectSessionList = CopyOnWriteArrayList<ClientProjectSession>()

  override fun getClientId(): ClientId = id

  override fun getName(): String = displayName

  /**
   * A remote client never owns the host, whether it is the controller or not.
   */
  override fun isOwner(): Boolean = false

  /** The controller is the client that owns an unattended host; the others are guests. */
  override fun isController(): Boolean = controller

  override fun isRemote(): Boolean = true

  override fun isGuest(): Boolean = !controller

  override fun isLocal(): Boolean = false

  /** Ends the session: its services that need disposing are disposed. */
  override fun dispose() {
    connected.set(false)
    // Only services that implement Disposable are disposed.
    services.values.forEach { (it as? com.intellij.openapi.Disposable)?.dispose() }
    // Cancelling this scope also cancels the scopes of the project sessions made as its children.
    scope.cancel()
  }

  /**
   * Returns the live list, not a copy; each iteration sees a snapshot of the list as it stood
   * then.
   */
  override fun getProjectSessions(): List<ClientProjectSession> = projectSessionList

  /** Services of a client session are made once for its client, as the host makes them, with the session and a scope of their own. */
  override fun <T : Any?> getService(serviceClass: Class<T>): T = serviceClass.cast(services.computeIfAbsent(serviceClass) { cls ->
    ClientId.withClientId(id) { Main.createService(cls, "applicationService", this, scope) }
  })
}

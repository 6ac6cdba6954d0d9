/*
 * Holds one long-lived coroutine scope, the server's connection settings as a StateFlow, and an
 * active flag. setServerUri must be called before getConnectionInfoFlow, which throws
 * IllegalStateException until then. Later calls put new settings into the same flow, so existing
 * collectors see the change.
 */
package com.intellij.platform.split.connection.client

import com.intellij.openapi.components.service
import com.jetbrains.thinclient.session.ConnectionSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URI

/** The thin client's connection scope, the host it connects to and whether its connection is being traced. */
class ThinClientCoroutineScopeProvider {
  /**
   * SupervisorJob stops a failing child coroutine from cancelling the others or the scope itself.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @Volatile
  private var connectionInfo: MutableStateFlow<ConnectionSettings>? = null

  @Volatile
  var isActive: Boolean = false
    private set

  fun getScope(): CoroutineScope = scope

  /**
   * Synchronized so that two concurrent first calls cannot both create a flow and lose one of
   * them.
   */
  @Synchronized
  fun setServerUri(uri: URI) {
    val flow = connectionInfo
    if (flow == null) connectionInfo = MutableStateFlow(ConnectionSettings(uri)) else flow.value = ConnectionSettings(uri)
  }

  fun getConnectionInfoFlow(): StateFlow<ConnectionSettings> = connectionInfo ?: throw IllegalStateException("No server URI is set")

  fun setActive(active: Boolean) {
    isActive = active
  }

  companion object {
    fun getInstance(): ThinClientCoroutineScopeProvider = service()
  }
}

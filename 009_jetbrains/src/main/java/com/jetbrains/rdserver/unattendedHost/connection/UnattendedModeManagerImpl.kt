package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.jetbrains.rdserver.ports.FixedPort
import com.jetbrains.rdserver.ports.PortConfiguration
import java.net.InetAddress
import java.net.ServerSocket

/** The unattended (headless, remotely joined) mode of this back end and its direct-connection endpoint. */
class UnattendedModeManagerImpl {
  companion object {
    @JvmField
    val UNATTENDED_HOST_PROJECT_LINK_KEY: Key<String> = Key.create("UNATTENDED_HOST_PROJECT_LINK_KEY")

    /** Set in the environment as REMOTE_DEV_TRUST_PROJECTS. */
    val shouldTrustAllProjects: Boolean
      get() = toBooleanWithNumerics(System.getenv("REMOTE_DEV_TRUST_PROJECTS")) == true

    /** true/false in any case, or a number (0 is false); null for anything else. */
    fun toBooleanWithNumerics(value: String?): Boolean? =
      value?.trim()?.lowercase()?.let { it.toBooleanStrictOrNull() ?: it.toIntOrNull()?.let { n -> n != 0 } }

    fun getInstance(): UnattendedModeManagerImpl = ApplicationManager.getApplication().getService(UnattendedModeManagerImpl::class.java)
  }

  /**
   * Volatile, so a change is seen by other threads without the lock.
   */
  @Volatile
  var isUnattendedMode: Boolean = false
    private set
  private var serverSocket: ServerSocket? = null

  fun setUnattendedMode(value: Boolean) {
    isUnattendedMode = value
  }

  /** Opens the direct-connection endpoint on [host] (loopback if null) and the given port (0: any free one). */
  @Synchronized
  fun initUnattendedMode(host: InetAddress?, port: PortConfiguration): DirectConnectionDetails {
    // One socket per instance: a second call throws IllegalStateException, whatever its arguments.
    check(serverSocket == null) { "Unattended mode is already initialised" }
    // port must be a FixedPort, or the cast throws ClassCastException. The backlog is 50 pending
    // connections.
    val socket = ServerSocket((port as FixedPort).port, 50, host ?: InetAddress.getLoopbackAddress())
    serverSocket = socket
    // localPort is the bound port, so with port 0 it reports the one the system picked.
    return DirectConnectionDetails(socket.inetAddress to socket.localPort)
  }

  /**
   * Null until initUnattendedMode has run.
   */
  fun remoteDevDirectLink(): String? = serverSocket?.let { "tcp://${it.inetAddress.hostAddress}:${it.localPort}" }

  fun openProject(path: String): Project = ProjectManager.getInstance().loadAndOpenProject(path)
}

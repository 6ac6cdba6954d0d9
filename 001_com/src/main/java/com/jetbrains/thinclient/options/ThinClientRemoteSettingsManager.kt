package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.RemoteSettingsSessionKey
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rdclient.client.getProtocol
import javax.swing.JComponent

/** The back end's settings pages of one session, made from the settings session the back end publishes per project. */
class ThinClientRemoteSettingsManager(private val session: ClientAppSession) : Disposable {
  /**
   * Each project's pages, kept with the settings session they were built from; that session is
   * compared by identity.
   */
  private val configurables = HashMap<Project?, Pair<RemoteSettingsSession, List<ThinClientRemoteConfigurable>>>()
  private val componentsCaches = HashMap<Project?, DirectTransferComponentsCache>()

  /** The pages of the back end's current settings session for [project] (the application's if null). */
  internal fun getConfigurables(project: Project?): List<ThinClientRemoteConfigurable> {
    // A null project gives a key with a null id, which selects the application's settings session.
    val key = RemoteSettingsSessionKey(project?.rdProjectId)
    // With no session published, nothing is cached or changed.
    val settingsSession = session.getProtocol().remoteSettingsModel.remoteSettingsSessions[key] ?: return emptyList()
    // Cached pages are reused only for the very same session object; a newly published session
    // rebuilds them and replaces the entry.
    configurables[project]?.takeIf { it.first === settingsSession }?.let { return it.second }
    val created = settingsSession.configurablesInfos.map { ThinClientRemoteConfigurable(settingsSession, session, it) }
    configurables[project] = settingsSession to created
    return created
  }

  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    componentsCaches.getOrPut(project) { DirectTransferComponentsCache() }

  /**
   * Both caches are emptied; no removal runnable runs here.
   */
  override fun dispose() {
    configurables.clear()
    componentsCaches.clear()
  }

  /** The most recently shown back-end components; the one pushed out runs its removal, which drops it if it is hidden. */
  class DirectTransferComponentsCache {
    /**
     * Insertion order is kept, so the first key is always the oldest component.
     */
    private val components = LinkedHashMap<JComponent, Runnable>()

    fun putAsFirst(component: JComponent, removal: Runnable) {
      // Removing first moves a re-added component to the end, because putting an existing key
      // keeps its old place.
      components.remove(component)
      components[component] = removal
      // At most ten are kept: adding an eleventh distinct component drops the first one and runs
      // its removal; remove drops one without running it.
      if (components.size > MAX_COMPONENTS) {
        val oldest = components.keys.first()
        components.remove(oldest)?.run()
      }
    }

    fun contains(component: JComponent): Boolean = components.containsKey(component)

    fun remove(component: JComponent) {
      components.remove(component)
    }
  }

  companion object {
    private const val MAX_COMPONENTS = 10

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager = session.service()
  }
}

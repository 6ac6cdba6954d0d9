/*
 * Keeps tool windows apart per client by mapping each client id to its own id-to-entry map and one
 * active id. Registration is keyed by the session's client id. Lookups, show, hide, activate and
 * unregister use the calling thread's current client id, so they must run under that client's id.
 * An entry leaves the map either through unregisterToolWindow or when its registration lifetime
 * ends, and in both cases its window's disposable is disposed.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowEP
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.impl.ToolWindowManagerImpl
import com.intellij.ui.viewModel.extraction.ToolWindowViewModelExtractor
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/** Per-client tool windows of a project: every client session sees its own [BackendToolWindow]s. */
class BackendServerToolWindowManager(private val project: Project) : ToolWindowManagerImpl() {
  private class Entry(val toolWindow: BackendToolWindow, val model: BeToolWindow)

  /**
   * Maps a client id to that client's windows by id; entries() creates the inner map on first
   * access.
   */
  private val toolWindows = ConcurrentHashMap<ClientId, MutableMap<String, Entry>>()
  private val activeIds = ConcurrentHashMap<ClientId, String>()

  private fun entries(clientId: ClientId = ClientId.current): MutableMap<String, Entry> =
    toolWindows.getOrPut(clientId) { ConcurrentHashMap() }

  fun registerToolWindow(id: String, session: ClientProjectSession, model: BeToolWindow, lifetime: Lifetime): BackendToolWindow {
    val toolWindow = BackendToolWindow(id, session, model, findToolWindowFactory(id), lifetime)
    val entry = Entry(toolWindow, model)
    // Registering an id again replaces the old entry and disposes the old window at once.
    entries(session.clientId).put(id, entry)?.let { Disposer.dispose(it.toolWindow.disposable) }
    lifetime.onTermination {
      // remove(id, entry) only succeeds while this very entry is still mapped, so ending the
      // lifetime of a replaced or already unregistered window does nothing.
      if (!entries(session.clientId).remove(id, entry)) return@onTermination
      activeIds.remove(session.clientId, id)
      Disposer.dispose(toolWindow.disposable)
    }
    toolWindow.init()
    return toolWindow
  }

  override fun getToolWindowIds(): Array<String> = entries().keys.toTypedArray()

  override fun getToolWindow(id: String?): ToolWindow? = id?.let { entries()[it]?.toolWindow }

  fun getHostToolWindow(id: String): ToolWindow? = entries(ClientId.localId)[id]?.toolWindow

  fun isActiveToolWindow(id: String): Boolean = activeIds[ClientId.current] == id

  fun showToolWindow(id: String) {
    val entry = entries()[id] ?: return
    entry.toolWindow.createContentIfNeeded()
    entry.model.state.set(BeToolWindowState.Visible)
  }

  fun hideToolWindow(id: String, hideSide: Boolean) {
    val entry = entries()[id] ?: return
    activeIds.remove(ClientId.current, id)
    entry.model.state.set(BeToolWindowState.Hidden)
  }

  override fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean) {
    if (entries()[id] == null) return
    showToolWindow(id)
    // The id is recorded as this client's active one after showing it; hide and unregister clear
    // it only if it is still that id.
    activeIds[ClientId.current] = id
    runnable?.run()
  }

  fun unregisterToolWindow(id: String) {
    val entry = entries().remove(id) ?: return
    activeIds.remove(ClientId.current, id)
    Disposer.dispose(entry.toolWindow.disposable)
  }
}

internal fun findToolWindowFactory(id: String): ToolWindowFactory? =
  ToolWindowEP.EP_NAME.findFirstSafe { it.id == id }?.toolWindowFactory

internal fun findViewModelExtractor(id: String, session: ClientProjectSession): ToolWindowViewModelExtractor? =
  ToolWindowViewModelExtractor.EP_NAME.findFirstSafe { it.isApplicable(id, session.project) }

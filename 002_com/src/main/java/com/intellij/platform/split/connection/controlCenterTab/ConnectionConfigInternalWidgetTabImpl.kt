/*
 * Builds the widget model and lets the tab close the current session's transport or wire, each
 * found in the entry registry by the current session's client id.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.platform.split.connection.registry.EntryRegistry
import com.intellij.util.application
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ConnectionConfigInternalWidgetTabImpl : ConnectionConfigInternalWidgetTab() {
  override fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel =
    ConnectionConfigInternalWidgetModelImpl(lifetime, project)

  /**
   * If the registry holds no transport for that client, nothing is closed.
   */
  override fun dropTransport(project: Project) {
    service<EntryRegistry>().findTransportInfo(ClientSessionsUtil.getCurrentSession(application).clientId)?.handle?.close()
  }

  override fun dropWire(project: Project) {
    service<EntryRegistry>().findWire(ClientSessionsUtil.getCurrentSession(application).clientId)?.connection()?.close()
  }
}

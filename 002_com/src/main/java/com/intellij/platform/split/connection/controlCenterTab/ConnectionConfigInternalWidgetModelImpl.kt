/*
 * Feeds the widget model from application services: the entry registry, the saved widget state,
 * and the ping properties of WireStatsRegistryService.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.registry.EntryRegistry
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView

internal class ConnectionConfigInternalWidgetModelImpl(lifetime: Lifetime, project: Project) :
  ConnectionConfigInternalWidgetModel(lifetime, project) {
  override fun getWireStorage(): EntryRegistry = service()

  /**
   * Read from the service on each access, so it always reflects the service's current state
   * object.
   */
  override val componentState: ConnectionConfigurationWidgetState
    get() = service<ConnectionConfigurationWidgetService>().state

  /**
   * Direct and UI pings both come from the same stats service, whatever project is passed in.
   */
  override fun getDirectPings(project: Project): IPropertyView<Int> = WireStatsRegistryService.getInstance().directPing

  override fun getUiPings(project: Project): IPropertyView<Int> = WireStatsRegistryService.getInstance().uiPing
}

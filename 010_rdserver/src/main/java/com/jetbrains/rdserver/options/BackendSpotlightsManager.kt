/*
 * Keeps, for each configurable, the component installed for it while the given lifetime lasts.
 */
package com.jetbrains.rdserver.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableGroup
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import java.util.IdentityHashMap
import javax.swing.JComponent

/** Keeps the settings components of a remote settings session that search results are shown on. */
internal class BackendSpotlightsManager(
  private val project: Project?,
  private val groups: List<ConfigurableGroup>,
  private val session: RemoteSettingsSession,
  private val lifetime: Lifetime,
  private val scope: CoroutineScope,
) {
  /**
   * Keys are matched by reference, not by equals.
   */
  private val components = IdentityHashMap<Configurable, JComponent>()

  fun installSpotlightPainter(component: JComponent, configurable: Configurable, lifetime: Lifetime) {
    // A second install for the same configurable replaces the component, and the first lifetime to
    // end removes the entry.
    lifetime.bracketIfAlive({ components[configurable] = component }, { components.remove(configurable) })
  }
}

package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.ui.AncestorListenerAdapter
import javax.swing.event.AncestorEvent

/** Asks the back end for a page's content (and top component) while the page is shown. */
internal class ComponentAncestorListener(private val configurable: ThinClientRemoteConfigurable) : AncestorListenerAdapter() {
  /**
   * Content is requested every time the page is shown; the top component only if the page is
   * available.
   */
  override fun ancestorAdded(event: AncestorEvent) {
    configurable.isLoadingPanelVisible = true
    configurable.requestContent()
    if (configurable.isAvailable) configurable.requestTopComponent()
  }

  /**
   * Hiding the page hides the loading panel but keeps the content; disposal is left to the removal
   * runnables.
   */
  override fun ancestorRemoved(event: AncestorEvent) {
    configurable.isLoadingPanelVisible = false
  }
}

/**
 * Runnable so it can serve as a cache removal; the configurable decides whether disposing is
 * possible.
 */
internal class ContentComponentRemoval(private val configurable: ThinClientRemoteConfigurable) : Runnable {
  override fun run() = configurable.disposeContentComponentIfPossible()
}

internal class TopComponentRemoval(private val configurable: ThinClientRemoteConfigurable) : Runnable {
  override fun run() = configurable.disposeTopComponentIfPossible()
}

/** A back-end page with a local page that the host puts under it: both are applied, reset and checked. */
internal class ThinClientCompositeConfigurableWrapper(
  private val remote: ThinClientRemoteConfigurable,
  private val child: Configurable,
) : HierarchicalConfigurable by remote {
  /**
   * Short-circuits: the child is not asked when the back-end page is already modified.
   */
  override fun isModified(): Boolean = remote.isModified || child.isModified

  /**
   * The back-end page always goes first, then the child; reset and disposeUIResources keep the
   * same order.
   */
  override fun apply() {
    remote.apply()
    child.apply()
  }

  override fun reset() {
    remote.reset()
    child.reset()
  }

  override fun disposeUIResources() {
    remote.disposeUIResources()
    child.disposeUIResources()
  }
}

/*
 * Walks the window's component tree depth-first and offers each JComponent to the registered
 * binders in their list order. The first binder that accepts it binds it, and the other binders
 * are not asked. A non-null binding is added to the adapter under the given lifetime.
 */
package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.Component
import java.awt.Container
import javax.swing.JComponent

/** Binds the components of a bound LUX window that a [LuxBackendLocalBinder] accepts, for as long as the binding lasts. */
object LuxBackendLocalBindingManager {
  fun bindLocalComponentsIfNeeded(lifetime: Lifetime, adapter: LuxComponentAdapter) {
    val binders = LuxBackendLocalBinder.EP_NAME.extensionList
    // With no binders registered, the tree is not walked.
    if (binders.isEmpty()) return
    bindTree(lifetime, adapter.window, adapter, binders)
  }

  private fun bindTree(lifetime: Lifetime, component: Component, adapter: LuxComponentAdapter, binders: List<LuxBackendLocalBinder>) {
    if (component is JComponent) {
      for (binder in binders) {
        val behavior = binder.accept(component, adapter)
        if (behavior == AcceptBehavior.DO_NOT_ACCEPT) continue
        // A null binding adds nothing, but the component still counts as accepted.
        binder.bind(lifetime, component, adapter)?.let { adapter.addLocalComponent(lifetime, it.binding) }
        // ACCEPT_SKIP_SUBTREE leaves the children unvisited; ACCEPT goes on to them.
        if (behavior == AcceptBehavior.ACCEPT_SKIP_SUBTREE) return
        break
      }
    }
    if (component is Container) {
      for (child in component.components) bindTree(lifetime, child, adapter, binders)
    }
  }
}

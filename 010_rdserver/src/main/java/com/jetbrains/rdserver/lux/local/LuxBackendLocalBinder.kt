package com.jetbrains.rdserver.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import javax.swing.JComponent

/**
 * ACCEPT binds and still visits the children; ACCEPT_SKIP_SUBTREE binds and skips them;
 * DO_NOT_ACCEPT lets the next binder decide.
 */
enum class AcceptBehavior { ACCEPT, ACCEPT_SKIP_SUBTREE, DO_NOT_ACCEPT }

/** Shows components of a LUX window on the client as local components of their own instead of pixels. */
interface LuxBackendLocalBinder {
  companion object {
    val EP_NAME = ExtensionPointName<LuxBackendLocalBinder>("com.jetbrains.rdserver.luxBackendLocalBinder")
  }

  class BindingInfo(val binding: LxLocalComponent, val hostComponent: JComponent)

  fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior

  fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo?
}

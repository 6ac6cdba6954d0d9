/*
 * Pushes a Swing component's state into its converted control once. If component change tracking
 * is on, it pushes the state again on every later change while the lifetime lasts, with listeners
 * attached and removed through the lifetime's bracket.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import java.awt.Component
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.beans.PropertyChangeListener
import javax.swing.JComponent

/** Keeps a converted control in step with the Swing component it came from. */
object ComponentPropertiesTrackerUtil {
  fun trackComponentDefaultProperties(component: Component, trackOptions: TrackOptions, control: BeControl, lifetime: Lifetime) {
    // Copies visibility, enabled state, focusability and tooltip; the tooltip is null for a plain
    // AWT component.
    fun update() {
      control.visible.set(if (component.isVisible) ControlVisibility.Visible else ControlVisibility.Hidden)
      control.enabled.set(component.isEnabled)
      control.focusable.set(component.isFocusable)
      control.tooltip.set((component as? JComponent)?.toolTipText)
    }
    update()
    if (!trackOptions.componentChangeTrack) return
    // Any property change re-reads all four values. Showing and hiding arrive as component events,
    // so a separate component listener covers them.
    val listener = PropertyChangeListener { update() }
    val visibility = object : ComponentAdapter() {
      override fun componentShown(e: ComponentEvent) = update()
      override fun componentHidden(e: ComponentEvent) = update()
    }
    // bracketIfAlive attaches the listeners only if the lifetime is still alive and detaches them
    // when it ends.
    lifetime.bracketIfAlive({
      component.addPropertyChangeListener(listener)
      component.addComponentListener(visibility)
    }, {
      component.removePropertyChangeListener(listener)
      component.removeComponentListener(visibility)
    })
  }

  fun trackComponentNamedProperty(component: JComponent, name: String, trackOptions: TrackOptions, lifetime: Lifetime, handler: (Any?) -> Unit) {
    // The handler sees the current client property first, then only changes to that one name.
    handler(component.getClientProperty(name))
    if (!trackOptions.componentChangeTrack) return
    val listener = PropertyChangeListener { handler(it.newValue) }
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(name, listener) }, { component.removePropertyChangeListener(name, listener) })
  }
}

package com.jetbrains.rdserver.lux.util

import com.intellij.ide.DataManager
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import java.awt.Component
import javax.swing.JComponent

/** A back-end component shown on the client as a control kept in step with it; [auxComponent] answers its data requests. */
fun createDirectTransferComponent(lifetime: Lifetime, session: ClientAppSession, component: Component,
                                  auxComponent: JComponent? = null): BeControl {
  (component as? JComponent)?.putClientProperty(DIRECT_TRANSFER_KEY, true)
  if (auxComponent != null && component is JComponent) {
    lifetime.bracketIfAlive({ DataManager.registerDataProvider(component) { DataManager.getInstance().getDataContext(auxComponent).getData(DataKey.create<Any>(it)) } },
                            { DataManager.removeDataProvider(component) })
  }
  return toBeModel(component, TrackOptions(session, context = BeConversionContext.LUX), lifetime)
}

private const val DIRECT_TRANSFER_KEY = "rdserver.directTransfer"

/** Whether [component] is inside a component shown on the client by direct transfer. */
fun isUnderDirectTransfer(component: Component): Boolean =
  generateSequence(component) { it.parent }.any { (it as? JComponent)?.getClientProperty(DIRECT_TRANSFER_KEY) == true }

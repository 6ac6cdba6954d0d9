// Stand-in for the remote-protocol framework: the components converted to UI models of a client, by model id.
package com.jetbrains.rd.ui.bindable

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ConverterStorage {
  companion object {
    fun getInstance(session: ClientAppSession): ConverterStorage = session.service()

    fun getComponentId(component: Component?, session: ClientAppSession): Int? =
      component?.let { getInstance(session).ids[it] }
  }

  private val nextId = AtomicInteger()
  private val components = ConcurrentHashMap<Int, Component>()
  private val ids = ConcurrentHashMap<Component, Int>()

  fun storeComponent(component: Component, model: BeControl, lifetime: Lifetime) {
    val id = model.dataId.valueOrNull ?: nextId.incrementAndGet().also { model.dataId.set(it) }
    components[id] = component
    ids[component] = id
    lifetime.onTermination { components.remove(id); ids.remove(component) }
  }

  fun tryGetComponentByDataId(id: Int): Component? = components[id]
}

package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.extensions.PluginAware
import com.intellij.openapi.extensions.PluginDescriptor
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component

/** Turns a Swing component of one class into the UI model shown on the client. */
interface RdConverter<T : Component> {
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl
}

/** Registration of an [RdConverter] for the components of [forClass] and its subclasses. */
class RdConverterBean : PluginAware {
  companion object {
    val EP_NAME = ExtensionPointName<RdConverterBean>("com.jetbrains.rdserver.rdConverter")
  }

  /**
   * A fully qualified class name, compared with Class.name in findConverter.
   */
  lateinit var forClass: String
  lateinit var implementationClass: String

  private var descriptor: PluginDescriptor? = null

  override fun setPluginDescriptor(pluginDescriptor: PluginDescriptor) {
    descriptor = pluginDescriptor
  }

  /**
   * Loaded on first use and then reused: through the plugin's class loader when a descriptor was
   * set, otherwise this class's. Needs a no-argument constructor.
   */
  val converter: RdConverter<Component> by lazy {
    @Suppress("UNCHECKED_CAST")
    Class.forName(implementationClass, true, descriptor?.pluginClassLoader ?: javaClass.classLoader)
      .getDeclaredConstructor().newInstance() as RdConverter<Component>
  }
}

package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** A connection setting edited in the tab as text; [subscribeOnChange] reports each edit. */
abstract class ConnectionConfigProperty<T>(val name: String, private val defaultValue: String) {
  /**
   * Holds text, not T; subclasses turn it into T when reporting.
   */
  val value: IProperty<String> = Property(defaultValue)

  /**
   * Compared as text, so 05 is not the default 5.
   */
  open val isDefault: Boolean
    get() = value.value == defaultValue

  open fun reset() {
    value.set(defaultValue)
  }

  abstract fun subscribeOnChange(lifetime: Lifetime, handler: (T) -> Unit)
}

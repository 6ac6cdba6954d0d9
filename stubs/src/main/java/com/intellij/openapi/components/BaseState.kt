// Stand-in for the IDE host: a settings state whose properties are declared by delegates and know their defaults.
package com.intellij.openapi.components

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseState {
  private val properties = ArrayList<StoredProperty<Any>>()

  fun __getProperties(): List<StoredProperty<Any>> = properties

  @Suppress("UNCHECKED_CAST")
  protected fun <T> property(defaultValue: T): StoredProperty<T> =
    StoredProperty(defaultValue).also { properties.add(it as StoredProperty<Any>) }

  /**
   * Not listed by __getProperties(), unlike IntelliJ, which lists string properties.
   */
  protected fun string(defaultValue: String? = null): ReadWriteProperty<BaseState, String?> =
    object : ReadWriteProperty<BaseState, String?> {
      private var value = defaultValue

      override fun getValue(thisRef: BaseState, property: KProperty<*>): String? = value

      override fun setValue(thisRef: BaseState, property: KProperty<*>, value: String?) {
        this.value = value
      }
    }
}

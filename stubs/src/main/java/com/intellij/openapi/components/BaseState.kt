// Stand-in for the IDE host: persisted state whose properties know their defaults.
package com.intellij.openapi.components

abstract class BaseState {
  private val properties = ArrayList<StoredProperty<Any>>()

  fun __getProperties(): List<StoredProperty<Any>> = properties

  @Suppress("UNCHECKED_CAST")
  protected fun <T> property(defaultValue: T): StoredProperty<T> =
    StoredProperty(defaultValue).also { properties.add(it as StoredProperty<Any>) }
}

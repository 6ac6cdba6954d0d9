// Stand-in for the IDE host: a property that tells its listeners after each change.
package com.intellij.openapi.observable.properties

class AtomicProperty<T>(@Volatile private var value: T) {
  private val listeners = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

  fun get(): T = value

  fun set(value: T) {
    this.value = value
    listeners.forEach { it(value) }
  }

  fun afterChange(listener: (T) -> Unit) {
    listeners.add(listener)
  }
}

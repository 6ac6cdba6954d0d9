// Stand-in for the remote-protocol framework: Property.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class Property<T>(initial: T) : IProperty<T> {
  override val change = Signal<T>()

  override var value: T = initial
    set(v) {
      if (field == v) return
      field = v
      change.fire(v)
    }

  override fun set(v: T) { value = v }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    change.advise(lifetime, handler)
    handler(value)
  }
}

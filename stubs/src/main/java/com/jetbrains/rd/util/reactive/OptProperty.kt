// Stand-in for the remote-protocol framework: OptProperty.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class OptProperty<T : Any>() : ISource<T> {
  constructor(initial: T) : this() { valueOrNull = initial }

  val change = Signal<T>()

  var valueOrNull: T? = null
    private set

  fun set(v: T) {
    if (valueOrNull == v) return
    valueOrNull = v
    change.fire(v)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    change.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}

// Stand-in for the remote-protocol framework: ViewableSet.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * clear, addAll and removeAll fire no events here, unlike the library set.
 */
class ViewableSet<T : Any>(private val items: MutableSet<T> = LinkedHashSet()) : MutableSet<T> by items, ISource<ViewableSet.Event<T>> {
  class Event<T>(val added: Boolean, val value: T)

  private val changes = Signal<Event<T>>()

  override fun add(element: T): Boolean = items.add(element).also { if (it) changes.fire(Event(true, element)) }

  override fun remove(element: T): Boolean = items.remove(element).also { if (it) changes.fire(Event(false, element)) }

  override fun advise(lifetime: Lifetime, handler: (Event<T>) -> Unit) {
    changes.advise(lifetime, handler)
    items.toList().forEach { handler(Event(true, it)) }
  }
}

// Stand-in for the remote-protocol framework: a mutable observable list.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Every change, even a no-op remove, passes listeners the whole list, unlike the library's
 * per-index change events.
 */
class ViewableList<T>(private val items: MutableList<T> = java.util.concurrent.CopyOnWriteArrayList()) : IViewableList<T>, MutableList<T> by items {
  private val listeners = java.util.concurrent.CopyOnWriteArrayList<(List<T>) -> Unit>()

  /** Calls the handler after each change of the list while the lifetime lasts. */
  fun advise(lifetime: Lifetime, handler: (List<T>) -> Unit) {
    listeners.add(handler)
    lifetime.onTermination { listeners.remove(handler) }
  }

  private fun <R> changed(result: R): R = result.also { listeners.forEach { it(this) } }

  override fun add(element: T): Boolean = changed(items.add(element))
  override fun add(index: Int, element: T) = changed(items.add(index, element))
  override fun addAll(elements: Collection<T>): Boolean = changed(items.addAll(elements))
  override fun remove(element: T): Boolean = changed(items.remove(element))
  override fun removeAt(index: Int): T = changed(items.removeAt(index))
  override fun set(index: Int, element: T): T = changed(items.set(index, element))
  override fun clear() = changed(items.clear())
}

// Stand-in for the IDE host: a chainable iterable.
package com.intellij.util.containers

class JBIterable<E>(private val items: Iterable<E>) : Iterable<E> {
  /**
   * Each call copies eagerly here; IntelliJ's JBIterable is lazy.
   */
  fun skip(count: Int): JBIterable<E> = JBIterable(items.drop(count))

  fun filter(condition: (E) -> Boolean): JBIterable<E> = JBIterable(items.filter(condition))

  fun find(condition: (E) -> Boolean): E? = items.find(condition)

  fun first(): E? = items.firstOrNull()

  override fun iterator(): Iterator<E> = items.iterator()
}

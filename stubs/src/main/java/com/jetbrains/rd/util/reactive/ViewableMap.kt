// Stand-in for the remote-protocol framework: ViewableMap.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * clear and putAll skip listeners and entry lifetimes, and removing a key ends only the latest
 * view's entry lifetime, unlike the library map.
 */
class ViewableMap<K : Any, V : Any>(private val map: MutableMap<K, V> = LinkedHashMap()) : MutableMap<K, V> by map {
  private val views = ArrayList<(K, V) -> Unit>()
  private val entryLifetimes = HashMap<K, LifetimeDefinition>()

  override fun put(key: K, value: V): V? {
    val old = map.put(key, value)
    entryLifetimes.remove(key)?.terminate()
    if (old != null) addRemoveListeners.toList().forEach { it(AddRemove.Remove, key, old) }
    views.toList().forEach { it(key, value) }
    addRemoveListeners.toList().forEach { it(AddRemove.Add, key, value) }
    return old
  }

  override fun remove(key: K): V? = map.remove(key).also { old ->
    entryLifetimes.remove(key)?.terminate()
    if (old != null) addRemoveListeners.toList().forEach { it(AddRemove.Remove, key, old) }
  }

  private val addRemoveListeners = ArrayList<(AddRemove, K, V) -> Unit>()

  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    addRemoveListeners.add(handler)
    lifetime.onTermination { addRemoveListeners.remove(handler) }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    val view: (K, V) -> Unit = { k, v ->
      val nested = LifetimeDefinition(lifetime)
      entryLifetimes[k] = nested
      handler(nested, k, v)
    }
    views.add(view)
    lifetime.onTermination { views.remove(view) }
    map.toList().forEach { (k, v) -> view(k, v) }
  }
}

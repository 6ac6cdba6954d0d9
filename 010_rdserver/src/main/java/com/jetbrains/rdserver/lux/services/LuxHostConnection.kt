/*
 * Registers each connection in a shared list until its lifetime ends, and keeps a thread-safe map
 * of items by id.
 */
package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxGraphicsAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Connection of the LUX host to one client: keeps the items the client has cached. */
class LuxHostConnection(val session: ClientAppSession, val lifetime: Lifetime) {
  companion object {
    /**
     * Copy-on-write, so the list can be iterated while connections come and go.
     */
    val allInstances = CopyOnWriteArrayList<LuxHostConnection>()
  }

  internal val cachedItems = ConcurrentHashMap<Int, Any>()

  init {
    allInstances.add(this)
    lifetime.onTermination { allInstances.remove(this) }
  }

  fun cacheItem(id: Int, item: Any) {
    // Caching under an id that is already used replaces the earlier item.
    cachedItems[id] = item
  }

  /**
   * Each call returns a new graphics adapter over model.
   */
  fun bindAdapter(lifetime: Lifetime, adapter: LuxComponentAdapter, model: LxPanel): LuxGraphicsAdapter = LuxGraphicsAdapter(this, model)

  fun removeItemsFromCache(items: List<Int>) {
    // Ids that are not in the cache are ignored.
    for (id in items) cachedItems.remove(id)
  }
}

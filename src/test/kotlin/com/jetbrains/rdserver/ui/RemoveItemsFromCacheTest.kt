/*
 * Checks that RemoveItemsFromCache, invoked with a coroutine scope, removes the given keys from
 * the item cache of each LuxHostConnection still in allInstances. A connection leaves allInstances
 * when its lifetime ends, so its cache keeps every item.
 */
package com.jetbrains.rdserver.ui

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.RemoveItemsFromCache
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RemoveItemsFromCacheTest {
  @Test
  fun `removes the items from every live connection`() = runBlocking {
    val lifetimes = List(3) { LifetimeDefinition() }
    val connections = lifetimes.map { LuxHostConnection(TestAppSession("c"), it) }
    connections.forEach { c -> (1..3).forEach { c.cacheItem(it, "item$it") } }
    lifetimes[2].terminate()
    assertFalse(connections[2] in LuxHostConnection.allInstances)

    // Keys 1 and 3 are removed from the two live connections, leaving only key 2 in each.
    RemoveItemsFromCache(listOf(1, 3))(this)

    assertEquals(setOf(2), connections[0].cachedItems.keys)
    assertEquals(setOf(2), connections[1].cachedItems.keys)
    assertEquals(setOf(1, 2, 3), connections[2].cachedItems.keys)
    // Ending every lifetime takes the remaining connections out of allInstances for later tests.
    lifetimes.forEach { it.terminate() }
  }
}

package com.jetbrains.rdserver.lux.services

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the given [items] from the cache of every host connection.
 */
class RemoveItemsFromCache(private val items: List<Int>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        for (conn in LuxHostConnection.allInstances) {
            conn.removeItemsFromCache(items)
        }
    }

}

// Stand-in for the IDE host: the back end's managed cache, reached through rpc.
package com.intellij.platform.managed.cache

import kotlinx.coroutines.flow.Flow

interface RemoteManagedCacheApi {
  suspend fun createCacheAndProvideEntries(cacheId: CacheId, buildParams: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>>
  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?)
  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray?

  companion object {
    var current: RemoteManagedCacheApi? = null

    fun getInstance(): RemoteManagedCacheApi = current!!
  }
}

/*
 * Layers a typed local cache over a byte-keyed remote cache, converting keys and values with the
 * given externalizers. Writes and removals go to both caches, local first. Reads try local and
 * fall back to decoding the remote value without storing it locally. A coroutine started at
 * construction streams remote entries into the local cache, filling only keys that local lacks, so
 * local values win. entries() lists only the local cache, so remote entries appear there only once
 * that coroutine has copied them.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class LocalRemoteCache<K, V>(
  private val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope)
  : ManagedCache<K, V> {

  init {
    coroutineScope.launch {
      remoteCache.entries().collect { (keyBytes, valueBytes) ->
        val k = keyFromBytes(keyBytes)
        val v = valueFromBytes(valueBytes)
        // Copy remote entries that are missing locally into the local cache.
        if (localCache.get(k) == null) {
          localCache.put(k, v)
        }
      }
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    remoteCache.put(key.toBytes(), valueToBytes(value))
  }

  override suspend fun get(key: K): V? {
    // A local miss encodes the key and decodes any remote bytes; a miss in both returns null.
    return localCache.get(key) ?: remoteCache.get(key.toBytes())?.let { valueFromBytes(it) }
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(key.toBytes())
  }

  private fun K.toBytes(): ByteArray {
    return getBytes(this, keySerializer)
  }

  private fun keyFromBytes(bytes: ByteArray): K {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return keySerializer.read(stream)
  }

  private fun valueFromBytes(bytes: ByteArray): V {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return valueSerializer.read(stream)
  }

  private fun valueToBytes(value: V): ByteArray {
    return getBytes(value, valueSerializer)
  }

  /**
   * Remote lookups match only when the serializer writes equal keys as identical bytes, since each
   * call encodes into a fresh buffer.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val bo = ByteArrayOutputStream()
    serializer.save(DataOutputStream(bo), data)
    return bo.toByteArray()
  }
}

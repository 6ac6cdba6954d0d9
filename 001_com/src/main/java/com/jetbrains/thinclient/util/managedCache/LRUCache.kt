package com.jetbrains.thinclient.util.managedCache

/** Map in access order that drops its eldest entry past [maxSize]. */
internal class LRUCache<K, V>(private val maxSize: Int = 1024) : LinkedHashMap<K, V>(16, 0.75f, true) {
  /**
   * Checked after each insert: with maxSize 1024, the 1025th entry evicts the least recently used.
   */
  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}

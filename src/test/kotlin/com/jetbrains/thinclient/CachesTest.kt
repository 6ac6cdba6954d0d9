/*
 * Tests InMemoryPersistentManagedCache and LocalRemoteCache. Each cache runs in runBlocking's
 * scope plus a separate Job, which is cancelled at the end so no cache coroutine outlives the
 * test. LocalRemoteCache pairs a typed local cache with a byte-keyed remote one and encodes
 * through the Str externalizer. On creation it copies remote entries into the local cache; put
 * writes both sides, and a local miss reads through to the remote.
 */
package com.jetbrains.thinclient

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import com.jetbrains.thinclient.util.LocalRemoteCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.io.DataInput
import java.io.DataOutput

class CachesTest {
  /**
   * Encodes keys and values with writeUTF, which writes a two-byte length followed by modified
   * UTF-8.
   */
  private object Str : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  @Test
  fun `in-memory cache puts, gets, lists and removes`() = runBlocking {
    val job = Job()
    // Replacing the scope's Job ties the cache's coroutines to job, so cancelling it stops them
    // without cancelling runBlocking.
    with(this + job) {
      val cache = InMemoryPersistentManagedCache<String, Int>(this)
      cache.put("a", 1)
      cache.put("b", 2)
      assertEquals(1, cache.get("a"))
      assertEquals(setOf("a" to 1, "b" to 2), cache.entries().toList().toSet())
      cache.remove("a")
      assertNull(cache.get("a"))
      job.cancel()
    }
  }

  @Test
  fun `local-remote cache copies remote entries, writes both sides and reads through to the remote`() = runBlocking {
    val job = Job()
    with(this + job) {
      val local = InMemoryPersistentManagedCache<String, String>(this)
      val remoteMap = linkedMapOf<String, ByteArray>()
      // ByteArray keys compare by identity, so the remote map is keyed by their String form
      // instead.
      val remote = object : ManagedCache<ByteArray, ByteArray> {
        override suspend fun put(key: ByteArray, value: ByteArray) { remoteMap[String(key)] = value }
        override suspend fun get(key: ByteArray) = remoteMap[String(key)]
        override suspend fun remove(key: ByteArray) { remoteMap.remove(String(key)) }
        override suspend fun entries() = remoteMap.map { it.key.toByteArray() to it.value }.asFlow()
      }
      // Serializes a string the same way Str does, producing the remote's key and value bytes.
      val bytes = { s: String -> java.io.ByteArrayOutputStream().also { Str.save(java.io.DataOutputStream(it), s) }.toByteArray() }
      remote.put(bytes("old"), bytes("remote"))
      local.put("kept", "local")
      val cache: ManagedCache<String, String> = LocalRemoteCache(local, remote, Str, Str, this)
      // Gives the copying of remote entries a few scheduler turns to finish before the local
      // lookup.
      repeat(5) { yield() }
      assertEquals("remote", local.get("old"))

      cache.put("k", "v")
      assertEquals("v", local.get("k"))
      assertEquals("v", remote.get(bytes("k"))?.let { Str.read(java.io.DataInputStream(it.inputStream())) })

      // Dropping the local entry forces the next get to read through to the remote.
      local.remove("k")
      assertEquals("v", cache.get("k"))
      cache.remove("k")
      assertNull(cache.get("k"))
      job.cancel()
    }
  }
}

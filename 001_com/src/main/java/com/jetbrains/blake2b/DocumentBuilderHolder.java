/*
 * Keeps at most capacity idle objects for reuse. acquire wraps either an idle object or a new one
 * from the provider in a PoolEntry, and releasing that entry brings the object back here. Both
 * methods lock the holder.
 */
package com.jetbrains.blake2b;

import java.util.ArrayDeque;

final class DocumentBuilderHolder<T> {
  private final ArrayDeque<T> free = new ArrayDeque<>();
  private final int capacity;
  private final DocumentBuilderFactoryProvider provider;
  private final long key;

  DocumentBuilderHolder(short keyHigh, int capacity, DocumentBuilderFactoryProvider provider, short keyMid, int keyLow) {
    this.capacity = capacity;
    this.provider = provider;
    // Packs the parts into one long, with keyHigh in the top 16 bits, keyMid in the next 16 and
    // keyLow in the low 32. For example, 1, 2 and 3 give 0x0001000200000003.
    this.key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
  }

  @SuppressWarnings("unchecked")
  synchronized PoolEntry<T> acquire(long acquireKey) {
    // push and poll both work at the head of the deque, so the most recently released object is
    // handed out first.
    T value = free.poll();
    return new PoolEntry<>(this, value != null ? value : (T) provider.create(key));
  }

  synchronized void release(T value) {
    // When capacity objects are already idle, the released one is dropped; with a capacity of 0,
    // nothing is kept.
    if (free.size() < capacity) {
      free.push(value);
    }
  }
}

/*
 * Pairs one pooled object with its holder; release hands that object back to the holder for reuse.
 */
package com.jetbrains.blake2b;

final class PoolEntry<T> {
  private final DocumentBuilderHolder<T> holder;
  private final T value;

  PoolEntry(DocumentBuilderHolder<T> holder, T value) {
    this.holder = holder;
    this.value = value;
  }

  T get(long key) {
    return value;
  }

  void release(long key) {
    holder.release(value);
  }
}

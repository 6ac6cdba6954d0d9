/*
 * Wraps a named shared flow and exposes it read-only; trySend returns false when tryEmit cannot
 * emit without suspending.
 */
package com.intellij.platform.split.connection.buffered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class NamedFlow<T>(val name: String, private val flow: MutableSharedFlow<T>) {
  fun flow(): Flow<T> = flow

  fun trySend(entry: T): Boolean = flow.tryEmit(entry)
}

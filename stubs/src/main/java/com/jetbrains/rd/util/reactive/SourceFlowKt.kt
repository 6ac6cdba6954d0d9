// Stand-in for the remote-protocol framework: a source seen as a flow of its values.
@file:JvmName("SourceFlowKt")
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.Channel

fun <T> ISource<T>.asFlow(): Flow<T> = callbackFlow {
  val lifetime = LifetimeDefinition()
  advise(lifetime) { trySend(it) }
  awaitClose { lifetime.terminate() }
}.buffer(Channel.UNLIMITED)

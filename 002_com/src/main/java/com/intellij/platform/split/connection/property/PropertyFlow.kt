/*
 * Turns a reactive property into a cold flow: each collector gets its own subscription, which ends
 * when that collector stops.
 */
package com.intellij.platform.split.connection.property

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The current value of a property and then each change. */
internal class PropertyFlow<T>(property: IPropertyView<T>) : Flow<T> by callbackFlow({
  val lifetime = LifetimeDefinition()
  /**
   * trySend never suspends the callback; a value is dropped if the flow's buffer is full.
   */
  property.advise(lifetime) { trySend(it) }
  awaitClose { lifetime.terminate() }
})

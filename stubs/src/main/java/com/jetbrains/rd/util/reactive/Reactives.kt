// Stand-in for the remote-protocol framework: Reactives.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T : Any> OptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default

fun Signal<Unit>.fire() = fire(Unit)

/**
 * The action gets the outer lifetime here, not one ending when the value turns true, as in the
 * library.
 */
fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, action: (Lifetime) -> Unit) {
  advise(lifetime) { if (!it) action(lifetime) }
}

// Stand-in for the remote-protocol framework: Lifetimes.
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = alive

val Lifetime.isNotAlive: Boolean get() = !alive

fun Lifetime.intersect(other: Lifetime): Lifetime = LifetimeDefinition(this, other)

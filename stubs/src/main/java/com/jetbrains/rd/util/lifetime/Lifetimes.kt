// Stand-in for the remote-protocol framework: Lifetimes.
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = this.isAlive

val Lifetime.isNotAlive: Boolean get() = !this.isAlive

fun Lifetime.intersect(other: Lifetime): Lifetime = LifetimeDefinition(this, other)

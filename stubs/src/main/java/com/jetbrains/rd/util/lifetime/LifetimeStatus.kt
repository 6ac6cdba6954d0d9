// Stand-in for the remote-protocol framework: the lifetime status as top-level properties.
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean
  get() = this.isAlive

val Lifetime.isNotAlive: Boolean
  get() = !this.isAlive

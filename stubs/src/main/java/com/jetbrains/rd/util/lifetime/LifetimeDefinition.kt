// Stand-in for the remote-protocol framework: a lifetime that its owner ends.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition() : Lifetime() {
  val lifetime: Lifetime
    get() = this

  fun terminate(supportsTerminationUnderExecuting: Boolean = false) = terminateLifetime()
  constructor(vararg parents: Lifetime) : this() {
    for (parent in parents) parent.onTermination { terminate() }
  }
}

// Stand-in for the remote-protocol framework: a lifetime that its owner ends.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime
    get() = this

  fun terminate() = terminateLifetime()
}

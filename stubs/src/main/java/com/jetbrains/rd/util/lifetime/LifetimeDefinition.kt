// Stand-in for the remote-protocol framework: LifetimeDefinition.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition(vararg parents: Lifetime) : Lifetime() {
  val lifetime: Lifetime get() = this

  init {
    for (parent in parents) parent.onTermination { terminate() }
  }

  fun terminate() = terminateActions()
}

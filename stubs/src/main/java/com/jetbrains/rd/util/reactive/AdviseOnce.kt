// Stand-in for the remote-protocol framework: handles the first value of a source only.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = LifetimeDefinition(lifetime)
  advise(once) { if (once.isAlive) { once.terminate(); handler(it) } }
}

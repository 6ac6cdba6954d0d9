// Stand-in for the IDE host: LifetimeDisposables.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.createNestedDisposable(): Disposable = Disposer.newDisposable().also { d -> onTermination { Disposer.dispose(d) } }

fun Disposable.defineNestedLifetime(): com.jetbrains.rd.util.lifetime.LifetimeDefinition =
  com.jetbrains.rd.util.lifetime.LifetimeDefinition().also { def -> Disposer.register(this, Disposable { def.terminate() }) }

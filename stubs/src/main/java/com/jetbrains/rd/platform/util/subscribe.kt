// Stand-in for the remote-protocol framework's IDE layer: a message bus subscription that a lifetime ends.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.util.messages.MessageBus
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

fun <L : Any> MessageBus.subscribe(lifetime: Lifetime, topic: Topic<L>, handler: L) {
  if (lifetime.isAlive) connect(lifetime.createNestedDisposable()).subscribe(topic, handler)
}

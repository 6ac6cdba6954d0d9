// Stand-in for the remote-protocol framework: TreeTraverse.
package com.jetbrains.rd.platform.util

object TreeTraverse {
  fun <T> descendantsDfs(root: T, children: (T) -> Sequence<T>): Sequence<T> = sequence {
    for (child in children(root)) {
      yield(child)
      yieldAll(descendantsDfs(child, children))
    }
  }

  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}

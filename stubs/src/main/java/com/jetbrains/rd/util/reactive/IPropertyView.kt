// Stand-in for the remote-protocol framework: a readable value that tells its handlers the current value and each change.
package com.jetbrains.rd.util.reactive

interface IPropertyView<out T> : ISource<T> {
  val value: T
}

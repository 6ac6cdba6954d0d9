// Stand-in for the remote-protocol framework: IPropertyView.
package com.jetbrains.rd.util.reactive

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>
}

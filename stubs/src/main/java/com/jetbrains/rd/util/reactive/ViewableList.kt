// Stand-in for the remote-protocol framework: a mutable observable list.
package com.jetbrains.rd.util.reactive

class ViewableList<T>(private val items: MutableList<T> = java.util.concurrent.CopyOnWriteArrayList()) : IViewableList<T>, MutableList<T> by items

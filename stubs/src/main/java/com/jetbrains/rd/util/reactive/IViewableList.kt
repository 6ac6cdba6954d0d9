// Stand-in for the remote-protocol framework: a list whose changes can be observed.
package com.jetbrains.rd.util.reactive

interface IViewableList<T> : List<T>

// Stand-in for the remote-protocol framework: a model printed for logs.
package com.jetbrains.rd.util.string

/**
 * Only toString here, unlike rd, which pretty-prints printable models.
 */
fun Any.printToString(): String = toString()

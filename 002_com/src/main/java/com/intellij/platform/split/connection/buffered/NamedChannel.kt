/*
 * Pairs a coroutine channel with a name; both are fixed at construction.
 */
package com.intellij.platform.split.connection.buffered

import kotlinx.coroutines.channels.Channel

internal class NamedChannel<T>(val name: String, val channel: Channel<T>)

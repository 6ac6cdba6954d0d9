// Stand-in for the remote-protocol framework: a signal that the other side fires.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.reactive.Signal

/**
 * Fires only to local handlers here; the framework's signal also crosses the wire.
 */
class RdSignal<T> : Signal<T>()

// Stand-in for the remote-protocol framework: the pending result of a call.
package com.jetbrains.rd.framework.impl

import java.util.concurrent.CompletableFuture

class RdTask<T> {
  internal val result = CompletableFuture<T>()

  fun set(value: T) {
    result.complete(value)
  }

  fun setError(error: Throwable) {
    result.completeExceptionally(error)
  }
}

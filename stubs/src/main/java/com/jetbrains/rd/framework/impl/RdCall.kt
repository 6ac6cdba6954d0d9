// Stand-in for the remote-protocol framework: a call answered by the handler the other side set.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.future.await

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  @JvmName("setTaskHandler")
  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = { request -> handler(Lifetime.Eternal, request).result.await() }
  }

  suspend fun startSuspending(request: TReq): TRes {
    val handler = handler ?: throw IllegalStateException("No handler is bound to this call")
    return handler(request)
  }

  /**
   * The lifetime is ignored here; in the framework its end cancels the call.
   */
  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = startSuspending(request)
}

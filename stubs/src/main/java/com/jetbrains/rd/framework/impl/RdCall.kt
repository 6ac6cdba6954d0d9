// Stand-in for the remote-protocol framework: a call answered by the other side's handler.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.future.await

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: ((Lifetime, TReq) -> RdTask<TRes>)? = null

  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes {
    val handler = handler ?: throw IllegalStateException("No handler is bound to this call")
    return handler(Lifetime.Eternal, request).result.await()
  }
}

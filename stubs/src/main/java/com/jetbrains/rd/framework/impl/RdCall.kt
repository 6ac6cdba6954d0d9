// Stand-in for the remote-protocol framework: a call answered by the handler the other side set.
package com.jetbrains.rd.framework.impl

class RdCall<TReq, TRes> {
  private var handler: (suspend (TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes = handler!!(request)
}

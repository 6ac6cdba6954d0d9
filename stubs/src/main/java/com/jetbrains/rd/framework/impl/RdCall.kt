// Stand-in for the remote-protocol framework: RdCall.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime

class RdCall<TReq, TRes> {
  var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = handler!!(lifetime, request)
}

/*
 * Returns the held rd Protocol, typed as IProtocol, from a suspending invoke call.
 */
package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

private class ServerProtocolSuspend(private val protocol: Protocol) {


  suspend operator fun invoke(): IProtocol {
    return protocol
  }
}

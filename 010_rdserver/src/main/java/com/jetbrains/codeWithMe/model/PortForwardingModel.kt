package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

/** Port forwarding requests the back end sends to its clients. */
class PortForwardingModel {
  /** Asks the client to confirm the reverse forwarding of a port; answers whether it was confirmed. */
  val askReverseForwardingConfirmation = RdCall<Int, Boolean>()
}

/**
 * Created on first access and then reused, so every caller on one protocol shares this model.
 */
val IProtocol.portForwardingModel: PortForwardingModel
  get() = getOrCreateExtension(PortForwardingModel::class.java) { PortForwardingModel() }

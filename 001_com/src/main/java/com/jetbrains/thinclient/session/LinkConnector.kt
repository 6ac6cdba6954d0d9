package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.fingerprint.FingerprintSender
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/** Chooses how the link of [ConnectionFlowArguments] is connected. */
object LinkConnector {
  /**
   * Always answers with a fingerprint sender built from the link's user name and link.
   */
  fun connect(arguments: ConnectionFlowArguments): Any = FingerprintSender(arguments.userName, arguments.link)
}

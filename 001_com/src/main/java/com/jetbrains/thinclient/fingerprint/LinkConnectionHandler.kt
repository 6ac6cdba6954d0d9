/*
 * Exposes a LinkConnectionFlow as a ConnectionHandler under the flow's name.
 */
package com.jetbrains.thinclient.fingerprint

import com.jetbrains.thinclient.link.LinkConnectionFlow

/**
 * [ConnectionHandler] that connects through a [LinkConnectionFlow].
 */
class LinkConnectionHandler(private val flow: LinkConnectionFlow) : ConnectionHandler {
  override val name = flow.name

  override suspend fun connect() {
    // If FingerprintSender is not resumed, connect returns without connecting.
    if (FingerprintSender.isResumed) {
      flow.connect()
    }
  }
}

package com.jetbrains.thinclient.fingerprint

import com.intellij.platform.split.connection.client.ThinClientCoroutineScopeProvider
import com.jetbrains.thinclient.link.LinkConnectionFlow

/**
 * [ConnectionHandler] that connects through a [LinkConnectionFlow].
 */
class LinkConnectionHandler(private val flow: LinkConnectionFlow) : ConnectionHandler {
  override val title = flow.name

  override suspend fun connect() {
    if (ThinClientCoroutineScopeProvider.getInstance().isActive) {
      flow.connect()
    }
  }
}

package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.property.ConnectionLogger
import kotlinx.coroutines.CoroutineScope
import java.net.InetSocketAddress

/** Coroutine body that connects this logger to [destination]; the connection result is discarded. */
internal fun ConnectionLogger.connectBlock(destination: InetSocketAddress): suspend CoroutineScope.() -> Unit = {
  connect(destination)
}

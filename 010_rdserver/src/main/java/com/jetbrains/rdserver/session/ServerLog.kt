/*
 * Shared server logger, registered under the ClientInfo class rather than ServerLog.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.diagnostic.Logger

object ServerLog {
    @JvmStatic
    val logger: Logger = Logger.getInstance(ClientInfo::class.java)
}

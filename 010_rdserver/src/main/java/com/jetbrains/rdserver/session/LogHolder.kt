/*
 * Declares a single file-level logger whose category is PortForwardingSessionProcessor.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

val logger: Logger = logger<PortForwardingSessionProcessor>()

// Stand-in for the remote-protocol framework's IDE layer: framework logging through the IDE's log.
package com.jetbrains.rd.platform.util

import com.jetbrains.rd.util.ILoggerFactory

object IdeaRdLoggerFactor : ILoggerFactory

// Stand-in for the remote-protocol framework: the default error logger.
package com.jetbrains.rd.util

object RdDefaultErrorLoggerHolder {
  val defaultErrorLogger: Logger = object : Logger {
    override fun log(message: Any?, throwable: Throwable?) {
      java.util.logging.Logger.getLogger("rd").log(java.util.logging.Level.SEVERE, message?.toString(), throwable)
    }
  }
}

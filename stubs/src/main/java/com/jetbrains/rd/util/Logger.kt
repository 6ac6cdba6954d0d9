// Stand-in for the remote-protocol framework: its logger.
package com.jetbrains.rd.util

interface Logger {
  fun log(message: Any?, throwable: Throwable?)
}

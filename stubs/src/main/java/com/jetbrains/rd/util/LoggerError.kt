// Stand-in for the remote-protocol framework: error level of its logger.
package com.jetbrains.rd.util

fun Logger.error(message: Any?, throwable: Throwable? = null) = log(message, throwable)

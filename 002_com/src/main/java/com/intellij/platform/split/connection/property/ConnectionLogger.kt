package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.Logger

/** The logger of the split connection. */
object ConnectionLogger {
  private val log = Logger.getInstance(ConnectionLogger::class.java)

  fun logger(): Logger = log
}

package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.Logger
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/** The logger of the split connection. */
object ConnectionLogger {
  private val log = Logger.getInstance(ConnectionLogger::class.java)

  fun logger(): Logger = log

  /** Tries a connection to [destination] and logs how it went; answers whether it was made. */
  fun connect(destination: InetSocketAddress): Boolean =
    try {
      // Gives up after 10 seconds and closes the socket at once, so this only probes whether the
      // destination is reachable.
      Socket().use { it.connect(destination, 10_000) }
      log.info("Connected to $destination")
      true
    }
    catch (e: IOException) {
      log.warn("Cannot connect to $destination: ${e.message}")
      false
    }
}

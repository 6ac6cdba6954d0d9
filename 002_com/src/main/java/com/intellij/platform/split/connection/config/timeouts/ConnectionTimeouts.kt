/*
 * GLOBAL is the shared instance; each supplier reads it on every call, so a later change to
 * joinTimeout or softCancellationTimeout reaches code that got the supplier earlier.
 */
package com.intellij.platform.split.connection.config.timeouts

import java.util.function.Supplier
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class ConnectionTimeouts {
  var connectionIdleTimeout: Duration = 30.seconds
  var pingsInterval: Duration = 5.seconds
  var connectionAutoTerminationDelay: Duration = 30.seconds
  var joinTimeout: Duration = 5.seconds
  var softCancellationTimeout: Duration = 5.seconds

  companion object {
    val GLOBAL: ConnectionTimeouts = ConnectionTimeouts()

    fun joinTimeout(): Supplier<Duration> = Supplier { GLOBAL.joinTimeout }

    fun softCancellationTimeout(): Supplier<Duration> = Supplier { GLOBAL.softCancellationTimeout }
  }
}

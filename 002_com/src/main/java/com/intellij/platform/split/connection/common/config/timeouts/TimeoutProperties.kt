/*
 * Shared reactive timeouts: thirty seconds to connect and ten to check a transport; both can be
 * changed and observed.
 */
package com.intellij.platform.split.connection.common.config.timeouts

import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object TimeoutProperties {
  val connectTimeout: Property<Duration> = Property(30.seconds)
  val transportCheckingTimeout: Property<Duration> = Property(10.seconds)
}

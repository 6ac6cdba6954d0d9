/*
 * Defines three ping status levels as a sealed hierarchy and maps each onto the matching metrics
 * status.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import com.jetbrains.thinclient.diagnostics.PingStatus.Companion.Status

/**
 * Exhaustive without an else branch because Status is sealed, so a new level fails compilation
 * until mapped here.
 */
fun Status.toMetricStatus(): MetricsStatus = when (this) {
  is Status.Normal -> MetricsStatus.NORMAL
  is Status.Warning -> MetricsStatus.WARNING
  is Status.Danger -> MetricsStatus.DANGER
}

/** How good the current ping is. */
class PingStatus {
  companion object {
    sealed class Status {
      object Normal : Status()
      object Warning : Status()
      object Danger : Status()
    }
  }
}

/*
 * Three graded levels of a metric's state, normal to danger.
 */
package com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics

enum class MetricsStatus {
  NORMAL,
  WARNING,
  DANGER,
}

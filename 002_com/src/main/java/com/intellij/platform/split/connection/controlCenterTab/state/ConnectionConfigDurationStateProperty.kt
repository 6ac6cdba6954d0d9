/*
 * A stored duration setting, as a count and its unit, zero milliseconds by default.
 */
package com.intellij.platform.split.connection.controlCenterTab.state

import kotlin.time.DurationUnit

data class ConnectionConfigDurationStateProperty(var value: Long = 0, var unit: DurationUnit = DurationUnit.MILLISECONDS)

/*
 * Builds duration settings for the connection tab and subscribes the caller's handler before
 * returning each one, so edits reach onChange for as long as the given lifetime lasts.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.Duration
import kotlin.time.DurationUnit

object ConnectionPropertyFactory {
  /**
   * The default count becomes the field's initial text, so 250 starts the field at "250".
   */
  fun createDurationProperty(lifetime: Lifetime, name: String, defaultValue: Long = 0, unit: DurationUnit = DurationUnit.MILLISECONDS,
                             onChange: (ConnectionConfigDurationProperty.Entry) -> Unit): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(name, defaultValue.toString(), unit).also { it.subscribeOnChange(lifetime, onChange) }

  /**
   * Converts the duration to whole milliseconds, truncating: 1.5 s gives 1500 and 999 µs gives 0.
   */
  fun createDurationProperty(lifetime: Lifetime, defaultValue: Duration,
                             onChange: (ConnectionConfigDurationProperty.Entry) -> Unit): ConnectionConfigDurationProperty =
    createDurationProperty(lifetime, "", defaultValue.inWholeMilliseconds, DurationUnit.MILLISECONDS, onChange)
}

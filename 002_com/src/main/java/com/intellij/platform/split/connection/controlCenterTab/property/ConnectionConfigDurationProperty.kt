/*
 * A duration setting edited as text plus a unit; it counts as default only when both the text and
 * the unit are, and reset restores both.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ConnectionConfigDurationProperty(name: String, defaultValue: String, private val defaultUnit: DurationUnit) :
  ConnectionConfigProperty<ConnectionConfigDurationProperty.Entry>(name, defaultValue) {
  val unit: IProperty<DurationUnit> = Property(defaultUnit)

  override val isDefault: Boolean
    get() = super.isDefault && unit.value == defaultUnit

  override fun reset() {
    super.reset()
    unit.set(defaultUnit)
  }

  /**
   * A change to either part calls handler with a full Entry that pairs the new part with the other
   * part's current value.
   */
  override fun subscribeOnChange(lifetime: Lifetime, handler: (Entry) -> Unit) {
    value.change.advise(lifetime) { handler(Entry(it, unit.value)) }
    unit.change.advise(lifetime) { handler(Entry(value.value, it)) }
  }

  /** The edited text and unit of a duration. */
  class Entry(val value: String, val unit: DurationUnit) {
    /**
     * Text that is not a whole number gives null; for example, "250" with milliseconds gives 250
     * ms.
     */
    fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
  }
}

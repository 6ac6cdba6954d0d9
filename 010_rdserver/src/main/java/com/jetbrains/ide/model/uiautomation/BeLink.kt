/*
 * A link whose text starts empty, with a click signal.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class BeLink : BeControl() {
  val text = Property("")
  val clicked = Signal<Unit>()
}

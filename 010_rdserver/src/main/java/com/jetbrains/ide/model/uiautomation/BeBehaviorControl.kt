/*
 * Wraps a control and raises signals for shortcut presses and double clicks.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Signal

class BeBehaviorControl(val content: BeControl) : BeControl() {
  val shortcutPressed = Signal<Any>()
  val doubleClick = Signal<Unit>()
}

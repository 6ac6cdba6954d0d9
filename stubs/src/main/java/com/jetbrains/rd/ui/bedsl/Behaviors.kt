// Stand-in for the remote-protocol framework: Behaviors.
package com.jetbrains.rd.ui.bedsl

import com.intellij.openapi.actionSystem.ShortcutSet
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

fun BeControl.withCustomShortcut(lifetime: Lifetime, shortcut: ShortcutSet, consume: Boolean, action: () -> Unit): BeControl {
  val behavior = this as? BeBehaviorControl ?: BeBehaviorControl(this)
  behavior.shortcutPressed.advise(lifetime) { if (it === shortcut) action() }
  return behavior
}

fun BeControl.withDoubleClick(lifetime: Lifetime, action: () -> Unit): BeControl {
  val behavior = this as? BeBehaviorControl ?: BeBehaviorControl(this)
  behavior.doubleClick.advise(lifetime) { action() }
  return behavior
}

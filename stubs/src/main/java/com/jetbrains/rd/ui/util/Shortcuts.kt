// Stand-in for the remote-protocol framework: Shortcuts.
package com.jetbrains.rd.ui.util

import com.intellij.openapi.actionSystem.ShortcutSet

val ShortcutSet.stringPresentation: List<String>
  get() = shortcuts.map { it.toString() }

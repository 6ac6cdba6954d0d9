// Stand-in for the remote-protocol framework: Descendants.
package com.jetbrains.rd.ui.bedsl.extensions

import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine

fun BeControl.descendants(): Sequence<BeControl> = sequence {
  yield(this@descendants)
  val children: List<BeControl> = when (val control = this@descendants) {
    is BeGrid -> control.rows
    is BeBehaviorControl -> listOf(control.content)
    is BeTreeGrid -> listOf(control.fakeRoot)
    is BeTreeGridLine -> control.children
    else -> emptyList()
  }
  for (child in children) yieldAll(child.descendants())
}

fun <T : BeControl> BeControl.descendantsOfType(type: Class<T>): Sequence<T> = descendants().filterIsInstance(type)

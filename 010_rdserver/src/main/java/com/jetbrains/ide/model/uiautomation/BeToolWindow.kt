/*
 * A tool window, described by a title label, position and options; its state has no value until
 * set.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.OptProperty

class BeToolWindow(
  val title: BeLabel,
  val position: BeToolWindowPosition,
  val canCloseContents: Boolean,
  val sideTool: Boolean,
) {
  val state = OptProperty<BeToolWindowState>()
}

// Stand-in for the remote-protocol framework: BeUtil.
package com.jetbrains.rd.ui.bedsl.util

object BeUtil {
  /**
   * Unchanged here; the framework's version removes the IDE's UI scaling.
   */
  fun descale(value: Int): Int = value

  fun toBePosition(position: com.intellij.openapi.ui.popup.Balloon.Position?): com.jetbrains.rd.ide.model.BeBalloonPosition? = when (position) {
    com.intellij.openapi.ui.popup.Balloon.Position.below -> com.jetbrains.rd.ide.model.BeBalloonPosition.Below
    com.intellij.openapi.ui.popup.Balloon.Position.above -> com.jetbrains.rd.ide.model.BeBalloonPosition.Above
    com.intellij.openapi.ui.popup.Balloon.Position.atLeft -> com.jetbrains.rd.ide.model.BeBalloonPosition.Left
    com.intellij.openapi.ui.popup.Balloon.Position.atRight -> com.jetbrains.rd.ide.model.BeBalloonPosition.Right
    null -> null
  }
}

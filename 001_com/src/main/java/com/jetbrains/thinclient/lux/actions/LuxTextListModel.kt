/*
 * Builds a list of the non-blank text strings drawn while the host repaints a frontend component.
 * A renderer listener tied to a lifetime skips non-text draw commands, trims each text, and
 * appends it to an internal list, firing an interval-added event. The lifetime is terminated from
 * the callback given to the forced repaint, so drawing after that is not recorded.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

class LuxTextListModel(componentHolder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  private val allText = arrayListOf<String>()

  init {
    val rendererListener = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        val command = operation.command as? LxDrawTextCommand ?: return
        val text = command.text.trim()
        if (text.isEmpty()) return
        allText.add(text)
        // The new string's index is the last position: for example, the third string fires the
        // range 2 to 2.
        fireIntervalAdded(this, allText.size - 1, allText.size - 1)
      }
    }
    val componentLifetime = LifetimeDefinition()

    componentHolder.panel.addRendererListener(componentLifetime, rendererListener)

    // Collect the text drawn during one forced repaint, then stop listening
    componentHolder.panel.forceHostToRepaint {
      componentLifetime.terminate()
    }
  }

  override fun getSize(): Int = allText.size

  override fun getElementAt(index: Int): String = allText[index]
}

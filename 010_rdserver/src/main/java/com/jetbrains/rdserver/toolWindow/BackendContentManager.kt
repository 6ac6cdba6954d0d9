/*
 * A minimal content manager for a back-end tool window. It shows one empty panel that offers
 * empty-status text and never reports a selected content. It only collects listeners, and dispose
 * drops them together with the panel's children.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel

/** Content of a [BackendToolWindow]. */
internal class BackendContentManager(private val toolWindow: BackendToolWindow) : ContentManager {
  /**
   * A copy-on-write list, so adding a listener never disturbs a thread that is iterating the list.
   */
  private val listeners = CopyOnWriteArrayList<ContentManagerListener>()

  private val panel = object : JPanel(BorderLayout()), ComponentWithEmptyText {
    private val emptyText = object : StatusText() {}

    override fun getEmptyText(): StatusText = emptyText
  }

  override fun getComponent(): JComponent = panel

  override fun getSelectedContent(): Content? = null

  override fun addContentManagerListener(listener: ContentManagerListener) {
    listeners.add(listener)
  }

  override fun dispose() {
    listeners.clear()
    panel.removeAll()
  }
}

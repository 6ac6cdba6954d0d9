package com.jetbrains.rdserver.ui.popup.settings

import javax.swing.JComponent

/** Content shown on the client as a LUX window, which follows the popup's size. */
class BeLuxPopupContentProvider(private val content: JComponent) : BePopupContentProvider() {
  /**
   * The content is returned as it is, with no wrapper.
   */
  override fun getInitialContent(): JComponent = content
}

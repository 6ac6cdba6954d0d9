package com.jetbrains.rdserver.ui.popup.settings

import javax.swing.JComponent

/** The content of a back-end popup and what runs once it is closed. */
abstract class BePopupContentProvider {
  private var finalRunnable: Runnable? = null

  abstract fun getInitialContent(): JComponent

  /**
   * By default the settings are left as they are.
   */
  open fun modifySettings(settings: BePopupSettings) {}

  /**
   * Null clears it; a later call replaces an earlier runnable.
   */
  fun setFinalRunnable(runnable: Runnable?) {
    finalRunnable = runnable
  }

  fun getFinalRunnable(): Runnable? = finalRunnable
}

package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.util.Consumer
import com.intellij.util.Function
import java.awt.Font
import javax.swing.JComponent

/** A chooser popup's list, table or tree, and what its builder set for choosing and filtering. */
class BeListPopupContentProvider<T>(private val chooser: JComponent) : BePopupContentProvider() {
  var itemChosenCallBack: Consumer<in T>? = null
  var itemsChosenCallBack: Consumer<in Set<T>>? = null
  var itemChosenRunnable: Runnable? = null
  var itemSelectedCallback: Consumer<in T>? = null
  var namerForFiltering: Function<*, String>? = null
  var filterAlwaysVisible = false
  var autoSelectIfEmpty = false
  var shouldScrollToPreselectedValue = false
  var closeOnEnter = true
  var autoselectOnMove = true
  var font: Font? = null

  /**
   * The chooser is returned as it is; the builder settings above are kept beside it.
   */
  override fun getInitialContent(): JComponent = chooser
}

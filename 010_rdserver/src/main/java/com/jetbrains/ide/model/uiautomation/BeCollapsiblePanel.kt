/*
 * Wraps a control under a title; isExpanded starts from the constructor argument.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeCollapsiblePanel(val content: BeControl, val title: String, expanded: Boolean) : BeControl() {
  val isExpanded = Property(expanded)
}

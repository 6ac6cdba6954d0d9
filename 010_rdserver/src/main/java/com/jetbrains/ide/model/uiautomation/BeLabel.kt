/*
 * A label whose text starts empty; isHtml marks HTML text.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeLabel(val isHtml: Boolean) : BeAbstractText() {
  val text = Property("")
}

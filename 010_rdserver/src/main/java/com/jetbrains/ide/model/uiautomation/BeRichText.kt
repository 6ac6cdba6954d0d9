/*
 * Rich text that starts empty, with a null foreground.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.ide.model.RdRichAttributedText
import com.jetbrains.rd.util.reactive.Property

class BeRichText : BeAbstractText() {
  val text = Property(RdRichAttributedText("", null))
}

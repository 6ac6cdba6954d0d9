/*
 * A text box with validation; its text starts empty.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeTextBox : BeControlWithValidationOnProperty() {
  val text = Property("")
}

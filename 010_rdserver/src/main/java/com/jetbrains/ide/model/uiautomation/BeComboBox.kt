/*
 * A combo box; selectedValue starts from the constructor argument.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeComboBox(val values: MutableList<BeControl>, selected: BeControl) : BeControlWithValidationOnProperty() {
  val selectedValue = Property(selected)
}

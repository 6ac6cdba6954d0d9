/*
 * An editor combo box; values is a plain list, not reactive, and selectedIndex starts at -1.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeEditorComboBox(val editor: BeControl) : BeControlWithValidationOnProperty() {
  val values = ArrayList<BeControl>()
  val selectedIndex = Property(-1)
}

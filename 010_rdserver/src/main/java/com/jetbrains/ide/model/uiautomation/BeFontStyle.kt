/*
 * Font styles; only monospace is defined.
 */
package com.jetbrains.ide.model.uiautomation

enum class BeFontStyle {
  MONOSPACE,
}

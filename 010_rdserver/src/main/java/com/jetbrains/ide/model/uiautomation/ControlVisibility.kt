/*
 * Control visibility: visible, hidden or collapsed.
 */
package com.jetbrains.ide.model.uiautomation

enum class ControlVisibility {
  Visible,
  Hidden,
  Collapsed,
}

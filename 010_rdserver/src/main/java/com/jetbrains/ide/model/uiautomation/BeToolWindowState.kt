/*
 * A tool window is either hidden or visible.
 */
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowState {
  Hidden,
  Visible,
}

/*
 * The four edges where a tool window is placed.
 */
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowPosition {
  Left,
  Right,
  Top,
  Bottom,
}

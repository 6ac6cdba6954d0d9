/*
 * Scrollbar policies; only vertical is defined.
 */
package com.jetbrains.ide.model.uiautomation

enum class BeScrollbarPolicy {
  VERTICAL,
}

/*
 * Sizing types: fit to content, or fill.
 */
package com.jetbrains.ide.model.uiautomation

enum class BeSizingType {
  Fit,
  Fill,
}

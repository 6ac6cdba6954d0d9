/*
 * Identifies a UI element by a string id.
 */
package com.jetbrains.ide.model.uiautomation

data class UIElementId(val id: String)

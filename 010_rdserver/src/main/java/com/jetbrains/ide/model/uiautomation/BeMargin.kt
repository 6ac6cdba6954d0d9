/*
 * Margins in left, top, right, bottom order.
 */
package com.jetbrains.ide.model.uiautomation

data class BeMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

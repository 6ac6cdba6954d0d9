/*
 * A size is either a fixed width and height, or the default.
 */
package com.jetbrains.ide.model.uiautomation

abstract class BeControlSize

data class BeControlSizeCustom(val width: Int, val height: Int) : BeControlSize()

object BeControlSizeDefault : BeControlSize()

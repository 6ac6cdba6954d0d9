/*
 * An icon, described only by its width and height.
 */
package com.jetbrains.rd.ide.model

open class IconModel(val width: Int, val height: Int)

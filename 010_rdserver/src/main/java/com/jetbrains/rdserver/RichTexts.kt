/*
 * Wraps a string as rich text; a given foreground colour is sent as its ARGB int, none as null.
 */
package com.jetbrains.rdserver

import com.jetbrains.rd.ide.model.RdRichAttributedText
import java.awt.Color

fun String.toRichAttributedText(): RdRichAttributedText = RdRichAttributedText(this, null)

fun String.toRichText(foreground: Color? = null): RdRichAttributedText = RdRichAttributedText(this, foreground?.rgb)

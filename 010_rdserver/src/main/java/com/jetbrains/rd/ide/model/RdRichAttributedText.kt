/*
 * Text with an optional foreground color, stored as an Int.
 */
package com.jetbrains.rd.ide.model

data class RdRichAttributedText(val text: String, val foreground: Int?)

package com.jetbrains.rdclient.ui

/**
 * Whitespace-only text also gives null; any other text is returned unchanged.
 */
object RichTextHtmlUtils {
  /** The back end's HTML ready to be shown; nothing for an empty text. */
  fun highlightAttributedParts(html: String): String? = html.takeIf { it.isNotBlank() }
}

package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey

/** Walks highlighters in the order of their ranges; [dispose] releases what the walk holds. */
interface THighlighterIterator<T> {
  /**
   * These describe the highlighter the walk is on, and advance moves to the next one; the key
   * array may be null, and so may its entries.
   */
  val current: T
  val start: Int
  val end: Int
  val textAttributesKeys: Array<TextAttributesKey?>?

  fun atEnd(): Boolean

  fun advance()

  fun dispose()
}

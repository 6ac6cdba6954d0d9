/*
 * Diffs two highlighter sequences by walking their iterators together and treating both as ordered
 * by start offset. It also copies an iterator into a list. toList disposes the iterator it reads,
 * while calculateDiff reads both iterators to the end without disposing them. Attribute keys are
 * stored in each RangeHighlighter's user data.
 */
package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.RangeHighlighter
import com.jetbrains.rd.platform.util.userData

fun <T> THighlighterIterator<T>.toList(): List<T> {
    val list = mutableListOf<T>()
    try {
        while (!atEnd()) {
            list.add(current)
            advance()
        }
    }
    finally {
        // Runs in finally so the iterator is disposed even if reading an element throws.
        dispose()
    }
    return list
}

var RangeHighlighter.textAttributesKeys by userData<Array<TextAttributesKey?>?>()

// Returns the highlighters that only exist in the old sequence and those that only exist in the new one.
fun <TOld, TNew> calculateDiff(old: THighlighterIterator<TOld>, iterator: THighlighterIterator<TNew>): Pair<List<TOld>, List<TNew>> {
    val oldRes = mutableListOf<TOld>()
    val newRes = mutableListOf<TNew>()
    while (!old.atEnd() || !iterator.atEnd()) {
        // An old entry that starts before the current new one cannot be matched, so it goes only
        // to the old result.
        while (!old.atEnd() && (iterator.atEnd() || old.start < iterator.start)) {
            oldRes.add(old.current)
            old.advance()
        }
        // Example: old 0..10 and new 0..5 share a start, but the new one ends first, so only the
        // new one is reported.
        while (!iterator.atEnd() && (old.atEnd() || old.end > iterator.end)) {
            newRes.add(iterator.current)
            iterator.advance()
        }
        if (old.atEnd() || iterator.atEnd()) continue
        // The key arrays are compared by content, and two null arrays count as equal.
        if (old.start != iterator.start || old.end != iterator.end || !old.textAttributesKeys.contentEquals(iterator.textAttributesKeys)) {
            oldRes.add(old.current)
            newRes.add(iterator.current)
        }
        iterator.advance()
        old.advance()
    }
    assert(old.atEnd() && iterator.atEnd())
    return oldRes to newRes
}

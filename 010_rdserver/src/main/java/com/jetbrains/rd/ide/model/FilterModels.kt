/*
 * Models console filtering on the client. The client sends text with a filter kind through
 * applyFilter and gets back the highlighters and hyperlinks it should place, given by character
 * offsets. When a found hyperlink is clicked, the text, kind and hyperlink go back through
 * navigate. Highlighters compare by class, attributes key, id and offsets only.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdSignal

enum class FilterKind {
  Console,
  StackTrace,
  All,
}

/** A highlighter that a console filter puts on client text. */
abstract class FilterHighlighterModelBase(
  val textAttributesKey: TextAttributesKeyModel,
  val id: Long,
  val properties: HighlighterPropertiesModel,
  val start: Int,
  val end: Int,
) {
  /**
   * The class must match exactly, so a highlighter and a hyperlink with equal fields are not
   * equal. properties and includeInOccurrenceNavigation are left out, so two highlighters that
   * differ only there are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is FilterHighlighterModelBase && other.javaClass == javaClass && other.textAttributesKey == textAttributesKey &&
    other.id == id && other.start == start && other.end == end

  /**
   * Uses only fields that equals compares, so equal objects share a hash. For example, id 2, start
   * 3 and end 5 give 2*31 + 3*7 + 5 = 88. The Long sum is truncated to Int.
   */
  override fun hashCode(): Int = (id * 31 + start * 7 + end).toInt()
}

class FilterHighlighterModel(
  textAttributesKey: TextAttributesKeyModel, id: Long, properties: HighlighterPropertiesModel, start: Int, end: Int,
) : FilterHighlighterModelBase(textAttributesKey, id, properties, start, end)

class FilterHyperlinkModel(
  val includeInOccurrenceNavigation: Boolean,
  textAttributesKey: TextAttributesKeyModel, id: Long, properties: HighlighterPropertiesModel, start: Int, end: Int,
) : FilterHighlighterModelBase(textAttributesKey, id, properties, start, end)

data class TextAttributesKeyModel(val externalName: String)

data class HighlighterPropertiesModel(val layer: Int, val isGreedyToLeft: Boolean, val isGreedyToRight: Boolean)

/** Client text to filter. */
class FilterContext(val text: String, val filterKind: FilterKind)

/** A click on a hyperlink that a filter found in client text. */
class FilterNavigateContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

/**
 * applyFilter answers the highlighters for one FilterContext; navigate carries clicks back one
 * way, with no answer.
 */
class FilterProviderModel {
  val navigate = RdSignal<FilterNavigateContext>()
  val applyFilter = RdCall<FilterContext, List<FilterHighlighterModelBase>>()
}

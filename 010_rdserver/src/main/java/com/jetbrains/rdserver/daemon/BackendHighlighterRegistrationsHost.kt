package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.HighlighterLayer
import com.jetbrains.rd.ide.model.HighlighterPropertiesModel
import com.jetbrains.rd.ide.model.TextAttributesKeyModel

object BackendHighlighterRegistrationsHost {
  /** Properties of a highlighter that draws [key] above syntax highlighting and does not grow with typed text. */
  fun createDefaultProperties(key: TextAttributesKey): HighlighterPropertiesModel =
    HighlighterPropertiesModel(HighlighterLayer.ADDITIONAL_SYNTAX, isGreedyToLeft = false, isGreedyToRight = false)
}

/**
 * The key travels by its external name only; its attributes are not part of the model.
 */
fun TextAttributesKey.toModel(): TextAttributesKeyModel = TextAttributesKeyModel(externalName)

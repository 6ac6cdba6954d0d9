package com.jetbrains.rdserver.filters

import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes

/** The key under which [scheme] holds exactly [attributes], if there is one. */
internal fun tryRecoverKey(scheme: EditorColorsScheme, attributes: TextAttributes?): TextAttributesKey? {
  if (attributes == null) return null
  // Several keys can hold equal attributes; the first in the scheme's key order wins.
  return scheme.attributeKeys.firstOrNull { scheme.getAttributes(it) == attributes }
}

// Stand-in for the IDE host: a colour scheme.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.TextAttributes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EditorColorsScheme {
  private final Map<TextAttributesKey, TextAttributes> attributes = new HashMap<>();

  /**
   * Always null here, since nothing fills the map; a platform scheme falls back to default
   * attributes.
   */
  public TextAttributes getAttributes(TextAttributesKey key) {
    return attributes.get(key);
  }

  public Set<TextAttributesKey> getAttributeKeys() {
    return attributes.keySet();
  }
}

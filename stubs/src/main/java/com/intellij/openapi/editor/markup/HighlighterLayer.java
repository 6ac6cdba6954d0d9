// Stand-in for the IDE host: the layers highlighters are drawn in.
package com.intellij.openapi.editor.markup;

public interface HighlighterLayer {
  int ADDITIONAL_SYNTAX = 2000;
}

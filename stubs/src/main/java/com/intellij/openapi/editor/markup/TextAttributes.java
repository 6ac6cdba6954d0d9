// Stand-in for the IDE host: the look of a piece of text.
package com.intellij.openapi.editor.markup;

import java.awt.Color;

public record TextAttributes(Color foregroundColor, Color backgroundColor, int fontType) {
}

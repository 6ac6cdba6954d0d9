// Stand-in for the IDE host: TextAttributes.
package com.intellij.openapi.editor.markup;

public class TextAttributes {
}

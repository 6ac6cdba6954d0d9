// Stand-in for the IDE host: EditorKind.
package com.intellij.openapi.editor;

public enum EditorKind {
  MAIN_EDITOR, DIFF, CONSOLE, PREVIEW, UNTYPED
}

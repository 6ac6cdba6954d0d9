// Stand-in for the IDE host: the text of a file being edited.
package com.intellij.openapi.editor;

public interface Document {
  int getLineCount();

  int getLineStartOffset(int line);

  int getLineEndOffset(int line);

  CharSequence getImmutableCharSequence();
}

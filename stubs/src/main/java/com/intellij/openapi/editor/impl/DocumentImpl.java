// Stand-in for the IDE host: a document over a text.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Document;

import java.util.ArrayList;
import java.util.List;

public class DocumentImpl implements Document {
  private final CharSequence text;
  private final List<Integer> lineStarts = new ArrayList<>();
  private boolean readOnly;

  /**
   * The text is kept as given and split only at '\n'; unlike the platform, a '\r' is not rejected.
   */
  public DocumentImpl(CharSequence text, boolean forUseInNonAWTThread) {
    this.text = text;
    lineStarts.add(0);
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == '\n') lineStarts.add(i + 1);
    }
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  @Override
  public int getLineCount() {
    return lineStarts.size();
  }

  @Override
  public int getLineStartOffset(int line) {
    return lineStarts.get(line);
  }

  @Override
  public int getLineEndOffset(int line) {
    return line + 1 < lineStarts.size() ? lineStarts.get(line + 1) - 1 : text.length();
  }

  @Override
  public CharSequence getImmutableCharSequence() {
    return text;
  }
}

// Stand-in for the IDE host: hyperlinks of a console editor.
package com.intellij.execution.impl;

import com.intellij.openapi.editor.Document;

public final class EditorHyperlinkSupport {
  public static String getLineText(Document document, int lineNumber, boolean includeEol) {
    int end = includeEol && lineNumber + 1 < document.getLineCount()
              ? document.getLineStartOffset(lineNumber + 1) : document.getLineEndOffset(lineNumber);
    return document.getImmutableCharSequence().subSequence(document.getLineStartOffset(lineNumber), end).toString();
  }
}

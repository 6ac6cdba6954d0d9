// Stand-in for the IDE host: SelectionModel.
package com.intellij.openapi.editor;

public interface SelectionModel {
  void setSelection(int startOffset, int endOffset);
}

// Stand-in for the IDE host: CaretModel.
package com.intellij.openapi.editor;

public interface CaretModel {
  int getOffset();
}

// Stand-in for the IDE host: Editor.
package com.intellij.openapi.editor;


import javax.swing.JComponent;

public interface Editor extends com.intellij.openapi.util.UserDataHolder {
  boolean isDisposed();

  JComponent getContentComponent();

  JComponent getComponent();

  CaretModel getCaretModel();

  SelectionModel getSelectionModel();

  LogicalPosition visualToLogicalPosition(VisualPosition visiblePos);

  EditorKind getEditorKind();
}

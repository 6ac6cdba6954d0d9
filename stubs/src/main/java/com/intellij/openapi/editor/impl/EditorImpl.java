// Stand-in for the IDE host: EditorImpl.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Editor;
import javax.swing.JScrollPane;

public abstract class EditorImpl implements Editor {
  public abstract JScrollPane getScrollPane();

  public abstract com.intellij.openapi.editor.LogicalPosition xyToLogicalPosition(java.awt.Point p);

  public abstract void suppressPainting(boolean suppress);
}

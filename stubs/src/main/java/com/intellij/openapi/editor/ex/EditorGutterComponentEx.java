// Stand-in for the IDE host: the editor gutter.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;
import javax.swing.JComponent;

public abstract class EditorGutterComponentEx extends JComponent {
  public abstract Editor getEditor();
}

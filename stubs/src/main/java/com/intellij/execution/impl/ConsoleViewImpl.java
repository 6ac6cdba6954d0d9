// Stand-in for the IDE host: a console view.
package com.intellij.execution.impl;

import com.intellij.openapi.editor.Editor;
import javax.swing.JPanel;

public class ConsoleViewImpl extends JPanel {
  private final Editor editor;

  public ConsoleViewImpl(Editor editor) { this.editor = editor; }

  public Editor getEditor() { return editor; }
}

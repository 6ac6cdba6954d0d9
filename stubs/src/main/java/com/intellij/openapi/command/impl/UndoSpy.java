// Stand-in for the IDE host: watches commands and undoable actions as the undo manager records them.
package com.intellij.openapi.command.impl;

import com.intellij.openapi.command.UndoConfirmationPolicy;
import com.intellij.openapi.command.undo.UndoableAction;
import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.project.Project;

public interface UndoSpy {
  void undoRedoPerformed(Project project, FileEditor editor, boolean isUndo);

  void commandStarted(Project project, UndoConfirmationPolicy undoConfirmationPolicy);

  void commandFinished(Project project, String commandName, Object commandGroupId, boolean isTransparent);

  void undoableActionAdded(Project project, UndoableAction action, UndoableActionType type);

  void commandMergerFlushed(Project project);
}

// Stand-in for the IDE host: a change that can be undone.
package com.intellij.openapi.command.undo;

public interface UndoableAction {
  DocumentReference[] getAffectedDocuments();

  boolean isGlobal();
}

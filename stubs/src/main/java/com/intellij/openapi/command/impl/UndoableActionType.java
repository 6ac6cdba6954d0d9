// Stand-in for the IDE host: the kind of an undoable action.
package com.intellij.openapi.command.impl;

public enum UndoableActionType { START_MARK, FINISH_MARK, EDITOR_CHANGE, NON_UNDOABLE, GLOBAL, OTHER }

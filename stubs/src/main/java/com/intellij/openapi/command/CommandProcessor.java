// Stand-in for the IDE host: runs commands (undoable units of change).
package com.intellij.openapi.command;

import com.intellij.openapi.application.ApplicationManager;

public abstract class CommandProcessor {
  public static CommandProcessor getInstance() {
    return ApplicationManager.getApplication().getService(CommandProcessor.class);
  }

  public abstract String getCurrentCommandName();

  public abstract boolean isUndoTransparentActionInProgress();
}

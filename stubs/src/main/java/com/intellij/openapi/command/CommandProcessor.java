// Stand-in for the IDE host: runs commands (undoable units of change). The stand-in host runs none, so no
// command or undo-transparent action is ever in progress.
package com.intellij.openapi.command;

import com.intellij.openapi.application.ApplicationManager;

public class CommandProcessor {
  public static CommandProcessor getInstance() {
    return ApplicationManager.getApplication().getService(CommandProcessor.class);
  }

  public String getCurrentCommandName() {
    return null;
  }

  public boolean isUndoTransparentActionInProgress() {
    return false;
  }
}

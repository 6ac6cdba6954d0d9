// Stand-in for the IDE host: ActionManager.
package com.intellij.openapi.actionSystem;

public abstract class ActionManager {
  public static ActionManager getInstance() {
    return com.intellij.openapi.application.ApplicationManager.getApplication().getService(ActionManager.class);
  }

  public abstract String getId(AnAction action);
}

// Stand-in for the IDE host: the action manager that runs an action with its callbacks.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.AnActionResult;

public class ActionManagerEx extends ActionManager {
  /**
   * Always reports performed and calls no action listeners, unlike the platform.
   */
  public AnActionResult performWithActionCallbacks(AnAction action, AnActionEvent event, Runnable runnable) {
    runnable.run();
    return new AnActionResult(true);
  }
}

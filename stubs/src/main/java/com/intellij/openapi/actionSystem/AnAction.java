// Stand-in for the IDE host: AnAction.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  public void update(AnActionEvent e) { }

  public void actionPerformed(AnActionEvent e) { }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }
}

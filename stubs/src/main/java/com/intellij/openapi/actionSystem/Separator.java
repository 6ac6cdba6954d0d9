// Stand-in for the IDE host: a separator between actions.
package com.intellij.openapi.actionSystem;

public final class Separator extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}

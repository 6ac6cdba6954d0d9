// Stand-in for the IDE host: an action that does nothing.
package com.intellij.openapi.actionSystem;

public final class EmptyAction extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}

// Stand-in for the IDE host: AnAction.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  private final Presentation templatePresentation = new Presentation();

  public Presentation getTemplatePresentation() {
    return templatePresentation;
  }

  public void update(AnActionEvent e) { }

  public void actionPerformed(AnActionEvent e) { }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.EDT;
  }

  /**
   * Registers nothing here; the platform binds the shortcuts on the component so that they invoke
   * this action.
   */
  public void registerCustomShortcutSet(ShortcutSet shortcutSet, javax.swing.JComponent component) {
  }
}

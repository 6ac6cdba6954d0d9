// Stand-in for the IDE host: deletes modules.
package com.intellij.openapi.roots.ui.configuration.actions;

import com.intellij.ide.DeleteProvider;
import com.intellij.openapi.actionSystem.DataContext;

public class ModuleDeleteProvider implements DeleteProvider {
  private static final ModuleDeleteProvider INSTANCE = new ModuleDeleteProvider();

  public static ModuleDeleteProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public void deleteElement(DataContext dataContext) {
  }

  /**
   * Always false; IntelliJ allows deleting selected modules.
   */
  @Override
  public boolean canDeleteElement(DataContext dataContext) {
    return false;
  }
}

// Stand-in for the IDE host: copy, cut and paste of the elements a component has selected.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import javax.swing.JComponent;

/**
 * Copy, cut and paste change nothing here, unlike the IDE's, which use its clipboard.
 */
public class CopyPasteDelegator {
  private final Project project;
  private final JComponent component;

  public CopyPasteDelegator(Project project, JComponent component) {
    this.project = project;
    this.component = component;
  }

  protected PsiElement[] getSelectedElements(DataContext dataContext) {
    return new PsiElement[0];
  }

  public CopyProvider getCopyProvider() {
    return dataContext -> getSelectedElements(dataContext);
  }

  public CutProvider getCutProvider() {
    return dataContext -> getSelectedElements(dataContext);
  }

  public PasteProvider getPasteProvider() {
    return dataContext -> { };
  }
}

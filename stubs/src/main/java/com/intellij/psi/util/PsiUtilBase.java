// Stand-in for the IDE host: PsiUtilBase.
package com.intellij.psi.util;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public final class PsiUtilBase {
  /**
   * Always null here; the platform finds the file shown in the editor.
   */
  public static PsiFile getPsiFileInEditor(Editor editor, Project project) {
    return null;
  }
}

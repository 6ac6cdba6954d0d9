// Stand-in for the IDE host: module look-ups.
package com.intellij.openapi.module;

import com.intellij.psi.PsiElement;

public final class ModuleUtilCore {
  /**
   * Always null here; IntelliJ finds the element's module.
   */
  public static Module findModuleForPsiElement(PsiElement element) {
    return null;
  }
}

// Stand-in for the IDE host: an element of the program structure.
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public interface PsiElement {
  Project getProject();

  PsiFile getContainingFile();

  boolean isWritable();

  void delete();
}

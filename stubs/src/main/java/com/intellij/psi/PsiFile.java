// Stand-in for the IDE host: a file as a program element.
package com.intellij.psi;

public interface PsiFile extends PsiFileSystemItem {
  PsiDirectory getContainingDirectory();
}

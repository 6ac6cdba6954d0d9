// Stand-in for the IDE host: a directory as a program element.
package com.intellij.psi;

public interface PsiDirectory extends PsiFileSystemItem {
}

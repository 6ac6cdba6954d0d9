// Stand-in for the IDE host: PsiFile.
package com.intellij.psi;

public interface PsiFile {
}

// Stand-in for the IDE host: program element look-ups.
package com.intellij.psi.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFileSystemItem;

public final class PsiUtilCore {
  /**
   * Always null here; the platform finds the file or directory for the virtual file.
   */
  public static PsiFileSystemItem findFileSystemItem(Project project, VirtualFile file) {
    return null;
  }
}

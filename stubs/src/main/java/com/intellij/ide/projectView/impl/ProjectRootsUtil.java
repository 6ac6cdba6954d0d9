// Stand-in for the IDE host: project root look-ups.
package com.intellij.ide.projectView.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public final class ProjectRootsUtil {
  /** The name of the unloaded module whose content root is [file], if any. */
  public static String findUnloadedModuleByContentRoot(VirtualFile file, Project project) {
    return null;
  }
}

// Stand-in for the IDE host: an extension point whose extensions belong to a project.
package com.intellij.openapi.extensions;

import com.intellij.openapi.project.Project;

import java.util.List;

public final class ProjectExtensionPointName<T> {
  private final String name;

  public ProjectExtensionPointName(String name) {
    this.name = name;
  }

  /**
   * The project is ignored here; IntelliJ reads that project's own extensions.
   */
  public List<T> getExtensions(Project project) {
    return new ExtensionPointName<T>(name).getExtensionList();
  }
}

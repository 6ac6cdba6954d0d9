// Stand-in for the IDE host: SettingsTreeView.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.project.Project;

public final class SettingsTreeView {
  public static Project prepareProject(Project project, Configurable configurable) {
    return project;
  }
}

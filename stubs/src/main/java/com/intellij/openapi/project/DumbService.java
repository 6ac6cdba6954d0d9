// Stand-in for the IDE host: DumbService.
package com.intellij.openapi.project;

public abstract class DumbService {
  public static DumbService getInstance(Project project) {
    return project.getService(DumbService.class);
  }

  public abstract boolean isUsableInCurrentContext(Object action);
}

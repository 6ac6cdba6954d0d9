// Stand-in for the IDE host: the modules of a project.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleManager {
  private final List<Module> modules = new CopyOnWriteArrayList<>();

  public static ModuleManager getInstance(Project project) {
    return project.getService(ModuleManager.class);
  }

  public List<Module> getModules() {
    return modules;
  }

  /**
   * Always null here, while the platform describes an unloaded module by its name.
   */
  public UnloadedModuleDescription getUnloadedModuleDescription(String moduleName) {
    return null;
  }
}

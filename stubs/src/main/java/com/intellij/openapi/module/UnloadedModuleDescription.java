// Stand-in for the IDE host: a module that is not loaded.
package com.intellij.openapi.module;

public interface UnloadedModuleDescription {
  String getName();
}

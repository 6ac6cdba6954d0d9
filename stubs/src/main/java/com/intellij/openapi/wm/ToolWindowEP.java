// Stand-in for the IDE host: ToolWindowEP.
package com.intellij.openapi.wm;

import com.intellij.openapi.extensions.ExtensionPointName;

public final class ToolWindowEP {
  public static final ExtensionPointName<ToolWindowEP> EP_NAME = new ExtensionPointName<>("com.intellij.toolWindow");

  public String id;
  public String factoryClass;

  public ToolWindowFactory getToolWindowFactory() {
    try {
      // Loads the class through this class's loader, not through the plugin's loader as the IDE
      // does.
      return (ToolWindowFactory)Class.forName(factoryClass).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}

// Stand-in for the IDE host: the installed plug-ins.
package com.intellij.ide.plugins;

public class PluginManager {
  public static IdeaPluginDescriptor[] getPlugins() {
    return PluginManagerCore.getPlugins();
  }
}

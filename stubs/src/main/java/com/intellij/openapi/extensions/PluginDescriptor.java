// Stand-in for the IDE host: what an extension knows of the plug-in that registers it.
package com.intellij.openapi.extensions;

public interface PluginDescriptor {
  ClassLoader getPluginClassLoader();
}

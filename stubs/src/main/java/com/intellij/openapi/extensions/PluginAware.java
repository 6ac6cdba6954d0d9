// Stand-in for the IDE host: an extension bean that is told which plug-in registers it.
package com.intellij.openapi.extensions;

public interface PluginAware {
  void setPluginDescriptor(PluginDescriptor pluginDescriptor);
}

// Stand-in for the IDE host: a plug-in's descriptor.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor extends PluginDescriptor {
  PluginId getPluginId();

  boolean isEnabled();

  String getProductCode();
}

// Stand-in for the IDE host: listener for plug-ins loaded and unloaded at run time.
package com.intellij.ide.plugins;

public interface DynamicPluginListener {
  com.intellij.util.messages.Topic<DynamicPluginListener> TOPIC = new com.intellij.util.messages.Topic<>(DynamicPluginListener.class);

  default void beforePluginUnload(IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
  }

  default void pluginLoaded(IdeaPluginDescriptor pluginDescriptor) {
  }

  default void pluginUnloaded(IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
  }
}

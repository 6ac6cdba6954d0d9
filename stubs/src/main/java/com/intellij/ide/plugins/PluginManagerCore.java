// Stand-in for the IDE host: plug-in enabling and the enabled plug-in list.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();
  private static final Set<PluginId> disabled = ConcurrentHashMap.newKeySet();

  public static boolean disablePlugin(PluginId id) {
    return disabled.add(id);
  }

  public static boolean isDevelopedByJetBrains(String vendor) {
    return false;
  }

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.completedFuture(List.of());
  }

  public static boolean arePluginsInitialized() {
    return true;
  }

  public static IdeaPluginDescriptor[] getPlugins() {
    return new IdeaPluginDescriptor[0];
  }

  public static boolean isRunningFromSources() {
    return false;
  }
}

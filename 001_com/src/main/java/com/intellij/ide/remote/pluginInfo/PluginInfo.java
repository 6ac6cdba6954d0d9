/*
 * Single-method contract returning a string key for a given long seed.
 */
package com.intellij.ide.remote.pluginInfo;

public interface PluginInfo {
  String getKey(long seed);
}

// Stand-in for the IDE host: PluginManagerCore.
package com.intellij.ide.plugins;

public class PluginManagerCore {
}

// Stand-in for the IDE host: IdeaPluginDescriptor.
package com.intellij.ide.plugins;

public class IdeaPluginDescriptor {
}

// Stand-in for the IDE host: PluginLogoApi.
package com.intellij.ide.plugins.newui;

public class PluginLogoApi {
}

package com.intellij.ide.v.invoke;

import com.intellij.ide.remote.pluginInfo.PluginInfo;

interface Provider {
  PluginInfo DEFAULT = new DefaultProvider();
}

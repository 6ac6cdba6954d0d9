/*
 * Answers language-split RPC queries from the plugin set that PluginManagerCore reports. It
 * returns the id string of each plugin, or module info for one plugin picked by id. That module
 * info is gathered by a helper built with ModuleType.BE.
 */
package com.jetbrains.rdserver.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginManagerCore
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

class RdLanguageSplitRpcImpl : RdLanguageSplitRpc {
  override suspend fun getPluginIdList(): List<String> {
    return PluginManagerCore.getPlugins().map { it.pluginId.idString }
  }

  override suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {
    // The match is exact on the id string, and if several plugins share an id, find returns the
    // first of them.
    val backendPlugin: IdeaPluginDescriptor? = PluginManagerCore.getPlugins().find { it.pluginId.idString == backendPluginId }
    if (backendPlugin == null) {
      return RdLanguageSplitHelper.Companion.ModulesInfo(emptyList(), emptyList()) // no plugin, no info
    }
    return RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.BE).collectModulesInfo(backendPlugin)
  }
}

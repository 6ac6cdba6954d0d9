package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.openapi.application.ApplicationManager

/** Asks the back end about its plug-ins and their modules. */
interface RdLanguageSplitRpc {
  suspend fun getPluginIdList(): List<String>

  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo

  companion object {
    /**
     * Looked up from the application on every call; nothing is cached here.
     */
    fun getInstance(): RdLanguageSplitRpc = ApplicationManager.getApplication().getService(RdLanguageSplitRpc::class.java)
  }
}

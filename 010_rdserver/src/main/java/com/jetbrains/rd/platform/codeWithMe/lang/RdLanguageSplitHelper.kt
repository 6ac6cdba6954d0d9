package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

/** Describes the modules of a language plug-in as seen from one side (back end or front end) of a split IDE. */
class RdLanguageSplitHelper(private val side: Companion.ModuleType) {
  companion object {
    /**
     * BE and FE are the two sides; COMMON modules are allowed for both.
     */
    enum class ModuleType { BE, FE, COMMON }

    /** Where an extension runs, and so the module types it may be declared in. */
    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      /**
       * For example, a BE extension may sit in a BE or COMMON module, while a COMMON one may sit
       * only in COMMON.
       */
      BE(setOf(ModuleType.BE, ModuleType.COMMON)),
      FE(setOf(ModuleType.FE, ModuleType.COMMON)),
      COMMON(setOf(ModuleType.COMMON)),
    }

    enum class Severity { ERROR, WARNING }

    data class ExtensionInfo(
      val epName: String,
      val whereItRuns: WhereItRuns,
      val isAllowed: Boolean,
      val severity: Severity,
      val implementationList: List<String>,
    )

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }

  /** The plug-in as a module of this side; the host tells no extensions of it here. */
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): Companion.ModulesInfo =
    Companion.ModulesInfo(listOf(Companion.ModuleInfo(descriptor.pluginId.idString, side, emptyList())), emptyList())
}
